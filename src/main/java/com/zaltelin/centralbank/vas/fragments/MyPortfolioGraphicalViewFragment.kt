/*
 * Shows a portfolio's assets and liabilities as a donut chart, with the two amounts in rows and a
 * summary in the chart's center. The amounts arrive through the arguments and are read in
 * onCreate. onCreateView then works out net worth, sets up the chart once and draws the combined
 * view. Tapping the asset or liability row rewrites the center text and then redraws the chart
 * with only that slice. buildCenterText and updateChart share the amount fields, and updateChart
 * needs the view binding, so both must be called only between onCreateView and onDestroyView.
 */
package com.zaltelin.centralbank.vas.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentMyPortfolioGraphicalViewBinding
import com.zaltelin.centralbank.utils.Utilities
import kotlin.math.abs

/**
 * Both amounts are kept in the arguments, so a fragment the system re-creates with the no-argument
 * constructor reads them back in onCreate. Liabilities is copied into a mutable field so that
 * updateChart can replace it with its absolute value.
 */
class MyPortfolioGraphicalViewFragment() :
    Fragment(), OnChartValueSelectedListener {

    private var assets: Double = 0.0
    private var liabilities: Double = 0.0
    private var networth: Double = 0.0
    /**
     * Liabilities as passed in, sign kept; used for net worth and the liability row's text, while
     * liabilities is turned positive for the chart.
     */
    private var signedLiabilities: Double = 0.0
    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that span
     * throws.
     */
    private var _binding: FragmentMyPortfolioGraphicalViewBinding? = null
    val binding get() = _binding!!

    /**
     * Stores both amounts under the keys onCreate reads back, so the keys here and there must
     * match.
     */
    constructor(assets: Double, liabilities: Double) : this() {
        arguments = Bundle().apply { putDouble("assets", assets); putDouble("liabilities", liabilities) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        assets = requireArguments().getDouble("assets")
        signedLiabilities = requireArguments().getDouble("liabilities")
        liabilities = signedLiabilities
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_my_portfolio_graphical_view, container, false);
        _binding = FragmentMyPortfolioGraphicalViewBinding.bind(rootView)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.root.findViewById(R.id.toolbar));

        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(this.resources.getString(R.string.my_portfolio))

        // Each row sets the center text and then redraws the chart with only its own slice; the
        // combined two-slice view is drawn only once, at the end of onCreateView.
        binding.clLiability.setOnClickListener {
            binding.chart1.centerText = buildCenterText("Liabilities")
            updateChart("Liabilities")
        }
        binding.clAsset.setOnClickListener {
            binding.chart1.centerText = buildCenterText("Assets")
            updateChart("Assets")
        }

        // Net worth adds the signed liabilities: assets 1000 and liabilities -300 give 700, while
        // the liability row still shows -300.
        networth = signedLiabilities+assets;
        binding.tvAssetAmt.text = Utilities.formatAmount(this.assets);
        binding.tvLiabilityAmt.text = Utilities.formatAmount(this.signedLiabilities);

        binding.apply {
            // Each slice shows its share of the total rather than its amount, so a single-slice
            // view always reads 100%.
            binding.chart1.setUsePercentValues(true)
            binding.chart1.description.isEnabled = false
            binding.chart1.setExtraOffsets(5.0f, 10.0f, 5.0f, 5.0f)

            binding.chart1.dragDecelerationFrictionCoef = 0.95f

            binding.chart1.centerTextTypeface = Typeface.DEFAULT

            // An empty type falls through to the net worth text in buildCenterText.
            binding.chart1.centerText = buildCenterText("")

            binding.chart1.isDrawHoleEnabled = true
            binding.chart1.setHoleColor(Color.WHITE)
            binding.chart1.setTransparentCircleColor(Color.WHITE)
            binding.chart1.setTransparentCircleAlpha(110)
            binding.chart1.holeRadius = 58f
            binding.chart1.transparentCircleRadius = 61f
            binding.chart1.setDrawCenterText(true)
            binding.chart1.rotationAngle = 0f
            binding.chart1.isRotationEnabled = true
            binding.chart1.isHighlightPerTapEnabled = true
            // Taps highlight a slice and are reported to onValueSelected and onNothingSelected,
            // which take no action.
            binding.chart1.setOnChartValueSelectedListener(this@MyPortfolioGraphicalViewFragment)
        }

        binding.chart1.animateY(1000, Easing.Linear)

        binding.chart1.legend.apply {
            verticalAlignment = com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.TOP
            horizontalAlignment = com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.RIGHT
            orientation = com.github.mikephil.charting.components.Legend.LegendOrientation.VERTICAL
            setDrawInside(false)
            xEntrySpace = 7f
            yEntrySpace = 0f
            yOffset = 0f
        }



        binding.chart1.setEntryLabelColor(Color.WHITE)
        binding.chart1.setEntryLabelTypeface(Typeface.DEFAULT)
        binding.chart1.setEntryLabelTextSize(12f)

        // Draws the starting view with both slices; this call also turns liabilities positive, so
        // the liability center text shown after a tap is the absolute amount.
        updateChart("")

        return rootView
    }

    /**
     * Picks the text by exact match on "Assets" or "Liabilities", and any other value gives the
     * net worth line. Liabilities here is the field updateChart makes positive, while net worth
     * keeps the sign it got in onCreateView.
     */
    fun buildCenterText(type: String): SpannableString {
        var str = ""
        if (type == "Assets")
            str = "${Utilities.formatAmount(assets)}\n\nTotal Assets"
        else if (type == "Liabilities")
            str = "${Utilities.formatAmount(liabilities)}\n\nTotal Liabilities"
        else
           str = "${Utilities.formatAmount(networth)}\n\nTotal Networth"

        return SpannableString(str)
    }

    fun updateChart(type: String) {
        val items = mutableListOf<PieEntry>()
        // Runs on every call so the pie never gets a negative value; -300 becomes 300, and later
        // calls leave it at 300.
        liabilities = abs(liabilities)
        if (type == "Assets") {
            items.add(PieEntry(assets.toFloat(), "Total Assets"))
        } else if (type == "Liabilities") {
            items.add(PieEntry(liabilities.toFloat(), "Total Liabilities"))
        }else {
            items.add(PieEntry(assets.toFloat(), "Total Assets"))
            items.add(PieEntry(liabilities.toFloat(), "Total Liabilities"))
        }


        val dataSet = PieDataSet(items).apply {
            sliceSpace   = 3f
            iconsOffset = MPPointF(0F, 40F)
            selectionShift = 5f
            // Colors go to entries in order, so in the combined view assets take colorPrimary and
            // liabilities colorSecondary, but a lone liability slice takes colorPrimary.
            colors  = ArrayList<Int>().apply {
                add(resources.getColor(R.color.colorPrimary))
                add(resources.getColor(R.color.colorSecondary))
            }
        }

        val data = PieData(dataSet)

        val chart = binding.chart1
        data.apply {
            setValueFormatter(PercentFormatter(chart))
            setValueTextSize(11f)
            setValueTextColor(Color.WHITE)
            setValueTypeface(Typeface.DEFAULT)
        }


        // New data replaces the old set, and clearing highlights stops a highlight from the
        // previous set from pointing at an entry that may no longer exist.
        binding.chart1.data = data
        chart.highlightValues(null)
        chart.invalidate()

        binding.chart1.invalidate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view; binding must not be read after this.
        _binding = null
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }




    companion object {
        const val DEFAULT_INDEX = 0
        val TAG = MyPortfolioGraphicalViewFragment::class.simpleName
    }
}
