package com.evmerio.lovemessageforgf.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Uses the User Messaging Platform SDK to gather and check the user's consent for ads.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)
    val isPrivacyOptionRequiredLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts from the status cached by the SDK when the instance is created.
     */
    val consentStatus: MutableLiveData<Int> =
        MutableLiveData(consentInformation.consentStatus)

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        // Double-checked locking gives one instance per process; only the first caller's context
        // is used.
        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
    }

    /**
     * Helper variable to determine if the app can request ads. The value is determined by calling
     * `consentInformation.canRequestAds()`.
     */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()


    val isPrivacyOptionsRequired: Boolean
        /** Check if a privacy options entry point is required.  */
        get() = (consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)


    /**
     * Helper method to call the UMP SDK methods to request consent information and load/show a
     * consent form if necessary.
     */

    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {


        // Users are not tagged as under the age of consent.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // After a successful info update the form is shown only if required, then the status is
        // refreshed and the listener receives any form error, which is null when the flow
        // completed.
        consentInformation.requestConsentInfoUpdate(activity, params,  {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                consentStatus.value = consentInformation.getConsentStatus()
                onConsentGatheringCompleteListener.consentGatheringComplete(
                    loadAndShowError,
                    consentStatus.value
                )
                Log.i(
                    "UMP-SDK",
                    "consent status " + consentStatus.value
                )
            }
        }, { requestConsentError ->
            // Consent gathering failed.
            onConsentGatheringCompleteListener.consentGatheringComplete(
                requestConsentError,
                consentStatus.value
            )
        })
    }

    /** Helper method to call the UMP SDK method to show the privacy options form.  */
    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    /**
     * A fun interface so callers can pass a lambda.
     */
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?,consentStatusInfo:Int?)
    }

}
