/*
 * Lists challenge questions, each with a checkbox and an answer field that is shown only when the
 * question is ticked. Typed answers flow back into the question models through MyTextWatcher,
 * which finds its row from the position stored as the EditText's tag. Each holder keeps the
 * watcher it was last given, so a rebind can detach it before the field's text is replaced.
 * selectListener must be set before any row binds.
 */
package com.zaltelin.centralbank.hamburgernavigation.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemClickListener
import com.google.android.material.textfield.TextInputEditText
import com.zaltelin.centralbank.databinding.EfrmsQnaAdapterItemBinding
import com.zaltelin.centralbank.hamburgernavigation.model.EFRMsQnAModel

class EFRMSChallengeQnAAdapter(
    activity: FragmentActivity?,
    var questions: ArrayList<EFRMsQnAModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectListener: QuestionSelectListener? = null

    inner class ViewHolder(val binding: EfrmsQnaAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The watcher now attached to this holder's answer field, or null before its first bind.
         */
        var textWatcher: MyTextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EfrmsQnaAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rootPos: Int) {
        holder as ViewHolder
        val position = rootPos
        val question = questions[position]
        val binding = holder.binding
        binding.tvQuestion.setText(question.question)
        val cb = binding.cbQna
        cb.setChecked(question.isselected)
        // Visibility follows the model's flag. Both branches are needed, since a recycled row may
        // still have the field shown.
        if (cb.isChecked()) {
            binding.edtAnswer.setVisibility(View.VISIBLE)
        } else {
            binding.edtAnswer.setVisibility(View.GONE)
        }
        val edt = binding.edtAnswer
        // The tag is the only link from a watcher to its question, so it is reset to the new
        // position on every bind.
        edt.setTag(position)

        // The !! throws a NullPointerException if selectListener has not been set by the time rows
        // bind.
        val myLine = MyTextWatcher(edt, selectListener!!, questions)
        // The previous watcher is detached before setText, so loading this row's answer fires no
        // watcher. The new watcher is attached after, so only later typing is written back.
        holder.textWatcher?.let { edt.removeTextChangedListener(it) }
        edt.setText(question.answer)
        edt.addTextChangedListener(myLine)
        holder.textWatcher = myLine
        cb.setOnClickListener(ItemClickListener(this, position, 9))
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    interface QuestionSelectListener

    /**
     * Keeps the list it was given, so answers go into that list even if the adapter's questions is
     * later replaced. The listener argument is accepted but not stored.
     */
    class MyTextWatcher(
        editText: TextInputEditText,
        listener: QuestionSelectListener,
        QnAList: ArrayList<EFRMsQnAModel>
    ) : TextWatcher {
        val editText: EditText = editText
        val questions: ArrayList<EFRMsQnAModel> = QnAList

        override fun afterTextChanged(s: Editable?) {
            try {
                // If the tag is not an Int or the position is outside the list, the exception is
                // caught and the answer is left unchanged.
                val pos = editText.tag as Int
                println("alex >> after Text Change")
                questions[pos].answer = s.toString()
            } catch (e: Exception) {
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            println("alex >> before Text Change")
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val pos = editText.tag as Int
            println("alex >> on Text Change $pos")
        }
    }
}
