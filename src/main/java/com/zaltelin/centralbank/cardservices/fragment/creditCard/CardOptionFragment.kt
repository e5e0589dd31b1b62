/*
 * Builds the debit-card options screen as an expandable list. onCreateView inflates the binding,
 * makes the layout's toolbar the activity's action bar with an up arrow and a title, then fills
 * groupList in display order. The list holds three single-level entries, each with an
 * identifierTag string, and one expandable group whose three children carry their own tags. The
 * list goes to CommonExpandableListAdapter on elvCardOption, and both click listeners are built
 * from this fragment and defaultIndex.
 */
package com.zaltelin.centralbank.cardservices.fragment.creditCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import app.ui.ChildClickListener
import app.ui.FragmentGroupClickListener
import app.ui.requireActionBar

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.DebitCardOptionFragmentBinding
import com.zaltelin.centralbank.insuranceAndinvestment.adapters.CommonExpandableListAdapter
import com.zaltelin.centralbank.insuranceAndinvestment.models.Child
import com.zaltelin.centralbank.insuranceAndinvestment.models.CommonExpandableListModel

class CardOptionFragment : Fragment() {
    private var _binding: DebitCardOptionFragmentBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    val binding get() = _binding!!
    /**
     * Both public fields stay null until onCreateView runs and then hold the adapter and the list
     * it was built from.
     */
    var adapter: CommonExpandableListAdapter? = null
    var groupList: ArrayList<CommonExpandableListModel>? = null


    companion object {
        /**
         * The same value, 0, is passed to both the group and the child click listener.
         */
        private const val defaultIndex = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment host adds the returned root view to the
        // container itself.
        _binding = DebitCardOptionFragmentBinding.inflate(inflater, container, false)

        (activity as AppCompatActivity).setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The hosting activity must be an AppCompatActivity, or the casts throw. The title is set
        // after setSupportActionBar so it lands on this layout's toolbar.
        requireActionBar(activity as AppCompatActivity?).title =
            resources.getString(R.string.str_str_debit_card)



        // Groups are added in the order the adapter shows them: card control, green PIN, apply for
        // a debit card, then the expandable virtual-card group.
        groupList = ArrayList()
        // These three children belong only to the last group, the only one built with hasChild =
        // true.
        val virtualDebitList: ArrayList<Child> = ArrayList();
        virtualDebitList.add(
            Child(
                getString(R.string.str_apply_for_virtual_debit_card),
                identifierTag = "ApplyForVirtualDebitCardFragment"
            )
        )
        virtualDebitList.add(
            Child(
                getString(R.string.str_activate_virtual_debit_card),
                identifierTag = "ActivateVirtualDebitCardFragment"
            )
        )
        virtualDebitList.add(
            Child(
                getString(R.string.str_manage_virtual_debit_card),
                identifierTag = "ManageVirtualDebitCardFragment"
            )
        )



        (groupList as ArrayList<CommonExpandableListModel>).add(
            CommonExpandableListModel(
                groupName = getString(R.string.debit_card_control),
                false,
                identifierTag = "CardServicesFragment"
            )
        )

        (groupList as ArrayList<CommonExpandableListModel>).add(
            CommonExpandableListModel(
                groupName = getString(R.string.green_pin_generation),
                false,
                identifierTag = "GreenPinFragment"
            )
        )


        (groupList as ArrayList<CommonExpandableListModel>).add(
            CommonExpandableListModel(
                groupName = getString(R.string.apply_debit_card),
                false,
                identifierTag = "ApplyNewDebitCardFragment"

            )
        )


        (groupList as ArrayList<CommonExpandableListModel>).add(
            CommonExpandableListModel(
                groupName = getString(R.string.str_virtual_debit_card),
                hasChild = true,
                childList = virtualDebitList
            )
        )


        // activity!! throws if the fragment is not attached, which it is while onCreateView runs.
        adapter = CommonExpandableListAdapter(this.activity!!, groupList as ArrayList<CommonExpandableListModel>)
        binding.elvCardOption.setAdapter(adapter)


        // The listener is given this fragment and defaultIndex. The tags on the groups above are
        // what set the entries apart.
        binding.elvCardOption.setOnGroupClickListener(
            FragmentGroupClickListener(
                this,
                defaultIndex
            )
        )

        // Child taps on the virtual-card entries go through this listener, built with the same
        // fragment and index as the group listener.
        binding.elvCardOption.setOnChildClickListener(
            ChildClickListener
                (
                this,
                defaultIndex
            )
        )


        return binding.root
    }


}
