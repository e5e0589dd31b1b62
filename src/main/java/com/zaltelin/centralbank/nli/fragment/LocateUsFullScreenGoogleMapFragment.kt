package com.zaltelin.centralbank.nli.fragment

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.ClickRouter
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.nli.model.BranchATMLocationInfoModel
import com.zaltelin.centralbank.nli.services.NLIInnerJson
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject

/**
 * The branches or ATMs near the phone on a map. The locations come from the "location_list"
 * argument (the list screen's own), or else from ATMLocatorGetLocationsService for the last known
 * position. "View as list" opens them as a list (ClickRouter 11). isAtm is the "isAtm" argument,
 * so a fragment the system re-creates with the no-argument constructor reads it back.
 */
class LocateUsFullScreenGoogleMapFragment() : Fragment(), Response.Listener<JSONObject>, Response.ErrorListener {

    var isAtm = false
    var atmList: ArrayList<BranchATMLocationInfoModel>? = null
    private var map: GoogleMap? = null
    private var rootView: View? = null

    constructor(isAtm: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("isAtm", isAtm) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isAtm = requireArguments().getBoolean("isAtm")
        val v = inflater.inflate(R.layout.fragment_locate_us_full_screen_google_map, container, false)
        rootView = v
        (activity as AppCompatActivity).setSupportActionBar(v.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity?.title = getString(if (isAtm) R.string.str_atm_location else R.string.str_branch_location)
        v.findViewById<Button>(R.id.btn_view_list).setOnClickListener(ClickRouter(this, 11))
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction().replace(R.id.map_container, mapFragment).commitAllowingStateLoss()
        mapFragment.getMapAsync { googleMap -> map = googleMap; showMarkers() }
        @Suppress("DEPRECATION")
        atmList = arguments?.getParcelableArrayList("location_list")
        if (atmList == null) fetchNearby()
        return v
    }

    private fun lastLocation(): Location? {
        val lm = requireContext().getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager
        return try {
            lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    private fun fetchNearby() {
        val json = NLIInnerJson(activity, BaseRequest.SubAction.ATMLocatorGetLocationsService, BaseRequest.Action.ATMLocatorGetLocationsService)
        val request = json.baseRequestJson ?: return
        val location = lastLocation()
        json.inputParam = JSONObject().apply {
            put("entityId", "CBI")
            put("language", "en_US")
            put("searchCriteria", "byLocation")
            put("latitude", location?.latitude?.toString() ?: "")
            put("longitude", location?.longitude?.toString() ?: "")
            put("sType", if (isAtm) "ATM" else "BRANCH")
        }
        request.put("inputParam", json.inputParam)
        request.put("entityId", "CBI")
        if (Utilities.isNetworkAvailable(activity))
            VolleyRequestQueue.getInstance(activity)?.sendRequest(activity, rootView, this, this, "ATMLocatorGetLocationsService", getString(R.string.please_wait), request)
    }

    private fun showMarkers() {
        val m = map ?: return
        val points = atmList.orEmpty().mapNotNull { b ->
            val lat = b.Latitude?.toDoubleOrNull(); val lng = b.Longitude?.toDoubleOrNull()
            if (lat == null || lng == null) null else LatLng(lat, lng) to (b.branch_name ?: b.address ?: "")
        }
        points.forEach { (p, title) -> m.addMarker(MarkerOptions().position(p).title(title)) }
        points.firstOrNull()?.let { m.moveCamera(CameraUpdateFactory.newLatLngZoom(it.first, 13f)) }
    }

    override fun onResponse(response: JSONObject?) {
        val res = response?.optJSONObject("data") ?: response ?: return
        val arr = res.optJSONObject("responseParameter")?.optJSONArray("atm_location")
        if (res.optString("status") == "00" && arr != null) {
            atmList = Gson().fromJson(arr.toString(), object : TypeToken<ArrayList<BranchATMLocationInfoModel>>() {}.type)
            showMarkers()
        } else {
            Utilities.showToast(context, res.optString("msg", getString(R.string.str_no_data_available)))
        }
    }

    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showToast(context, getString(R.string.something_went_wrong))
    }
}
