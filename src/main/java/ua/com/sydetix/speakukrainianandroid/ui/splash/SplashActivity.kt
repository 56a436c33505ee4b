/*
 * Runs the launch screen: it shows the content group or a progress bar depending on a boolean
 * intent extra, then builds an in-app billing processor and queries it for subscription purchases.
 * On success it saves whether any subscription exists through the view model and starts the auth
 * check. The observed result of that check opens the main or auth screen, or shows an error dialog
 * that closes the activity. The processor also gets first look at activity results and is released
 * on destroy.
 */
package ua.com.sydetix.speakukrainianandroid.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import jp.alessandro.android.iab.BillingApi
import jp.alessandro.android.iab.BillingContext
import jp.alessandro.android.iab.BillingException
import jp.alessandro.android.iab.BillingProcessor
import jp.alessandro.android.iab.PurchaseType
import jp.alessandro.android.iab.Purchases
import jp.alessandro.android.iab.handler.PurchaseHandler
import jp.alessandro.android.iab.handler.PurchasesHandler
import jp.alessandro.android.iab.logger.SystemLogger
import org.koin.android.ext.android.inject
import ua.com.sydetix.core.livedata.Status
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.databinding.ActivitySplashBinding
import ua.com.sydetix.speakukrainianandroid.dialog.SingleDialog
import ua.com.sydetix.speakukrainianandroid.navigator.Navigator

class SplashActivity : AppCompatActivity(R.layout.activity_splash) {

    companion object {
        /**
         * Intent extra name read by isLoading; when the extra is absent the value is false, so the
         * group shows and the progress bar hides.
         */
        const val KEY = "key_id"

        const val CODE = "YOUR_BILLING_PUBLIC_KEY_BASE64"
    }

    private val binding by viewBinding<ActivitySplashBinding>(CreateMethod.BIND)

    private val navigator: Navigator by inject()

    private val viewModel: SplashViewModel by inject()

    /**
     * Read once, on first access in initViews.
     */
    private val isLoading by lazy {
        intent.getBooleanExtra(KEY, false)
    }

    /**
     * Set only in initBilling; the null-checked calls below skip their work while it is still
     * null.
     */
    private var mBillingProcessor: BillingProcessor? = null
    private val handler = PurchaseHandler { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        navigator.setUpWithActivity(this)

        initViews()

        initObs()

        // Has to run before the getPurchases call below, which dereferences the processor this
        // assigns.
        initBilling()

        // The subscription flag is saved before checkAuth, so it is stored before any navigation;
        // on a billing error the auth check never runs and the error dialog closes the activity.
        mBillingProcessor!!.getPurchases(PurchaseType.SUBSCRIPTION, object : PurchasesHandler {
            override fun onSuccess(purchases: Purchases) {
                val items = purchases.all
                viewModel.setSub(items.isNotEmpty())
                viewModel.checkAuth()
            }

            override fun onError(e: BillingException) {
                val message = e.localizedMessage.orEmpty()
                showError(message.ifEmpty { "Billing error!" })
            }
        })
    }

    private fun initViews() {
        binding.group.isVisible = !isLoading
        binding.progress.isVisible = isLoading
    }

    private fun showError(error: String) {
        SingleDialog.showDialog(
            this,
            "Error!",
            error.ifEmpty { "Unknown error" },
            object : SingleDialog.OnClickListener {
                override fun onPositiveClick() {
                    super.onPositiveClick()
                    finish()
                }
            }
        )
    }

    private fun initObs() {
        viewModel.stateStatus.observe(this) {
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    // In the view model, every success result carries a State, so data is read
                    // here without a null fallback.
                    when (it.data!!) {
                        SplashViewModel.State.MAIN -> navigator.onMain()
                        SplashViewModel.State.AUTH -> navigator.onAuth()
                    }
                }
                Status.ERROR -> {
                    val message = it.exception?.localizedMessage.orEmpty()
                    showError(message.ifEmpty { "Unknown error" })
                }
            }
        }
    }

    private fun initBilling() {
        val billingContext = BillingContext.Builder()
            .setContext(applicationContext)
            .setPublicKeyBase64(CODE)
            .setApiVersion(BillingApi.VERSION_5)
            .setLogger(SystemLogger())
            .build()

        mBillingProcessor = BillingProcessor(billingContext, handler)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The processor handles results it recognizes and returns true; otherwise, or while it is
        // null (null == true is false), the result goes to the superclass.
        if (mBillingProcessor?.onActivityResult(requestCode, resultCode, data) == true) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBillingProcessor?.release()
    }
}
