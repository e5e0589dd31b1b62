/*
 * Launches the SDK screen as an activity-result contract and turns its reply into an
 * AnubhavResult. createIntent adds the host package name to the configuration's extraParams. It
 * then serializes the whole configuration to JSON under "AnubhavInputs" and targets Anubhav only
 * for the listed host packages. parseResult reads back the JSON that the launched screen returned
 * and picks the success or exit type by result code.
 */
package io.zalnero.anubhav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import app.flow.GsonHolder
import io.zalnero.anubhav.configuration.AnubhavConfiguration
import io.zalnero.anubhav.constants.AnubhavConstants
import io.zalnero.anubhav.result.AnubhavError
import io.zalnero.anubhav.result.AnubhavExit
import io.zalnero.anubhav.result.AnubhavExitMetadata
import io.zalnero.anubhav.result.AnubhavResult
import io.zalnero.anubhav.result.AnubhavSuccess
import io.zalnero.internal.Anubhav

class OpenZalneroAnubhav : ActivityResultContract<AnubhavConfiguration, AnubhavResult>() {

    override fun createIntent(context: Context, input: AnubhavConfiguration): Intent {
        val anubhavBundle = Bundle()

        val packageName = context.packageName
        // If extraParams is null it stays null and gets no package name. An empty map becomes just
        // {packageName}. Otherwise a copy gets packageName, which overwrites any value the caller
        // set under that key. This assignment changes the caller's configuration object.
        input.extraParams = input.extraParams?.run {
            if (this.isEmpty()) {
                mapOf("packageName" to packageName)
            } else {
                val mutableExtraParams = this.toMutableMap()
                mutableExtraParams["packageName"] = packageName
                mutableExtraParams
            }
        }

        // This runs after the extraParams update, so the JSON carries the package name.
        anubhavBundle.putString(
            "AnubhavInputs",
            GsonHolder.gson.toJson(input, AnubhavConfiguration::class.java)
        )

        // Only allow-listed host apps get the SDK activity; others receive an empty intent
        val intent = if ((context.packageName) in listOf(
                "example.wallet",
                "example.wallet.dev",
                "example.wallet.fps.dev",
                "example.wallet.fps",
                "example.lender",
                "example.lender.sit",
                "example.lender.uat",
                "example.lender.cug",
                AnubhavConstants.SAFE_PACKAGE5,
                "example.consentdemo"
            )
        ) {
            Intent(context, Anubhav::class.java).apply {
                putExtras(anubhavBundle)
            }
        } else Intent()
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): AnubhavResult {
        // With no intent there is nothing to parse, so the result is a built-in exit with
        // NO_INTENT_FOUND, "unknown" metadata and an empty requestId.
        if (intent == null) return AnubhavExit(
            error = AnubhavError(
                "NO_INTENT_FOUND",
                "NO_INTENT_FOUND",
                "SDK_ERROR"
            ),
            metadata = AnubhavExitMetadata(emptyList(), "unknown"),
            requestId = ""
        )
        return prepareResult(intent, resultCode == Activity.RESULT_OK)
    }

    /**
     * Only RESULT_OK reads the "AnubhavSuccess" extra. Every other code, including a cancel, reads
     * the "AnubhavExit" extra.
     */
    private fun prepareResult(intent: Intent, isSuccess: Boolean): AnubhavResult {
        return if (isSuccess) {
            val result = intent.extras?.getString("AnubhavSuccess")
            GsonHolder.gson.fromJson(result, AnubhavSuccess::class.java)
        } else {
            val result = intent.extras?.getString("AnubhavExit")
            GsonHolder.gson.fromJson(result, AnubhavExit::class.java)
        }
    }
}
