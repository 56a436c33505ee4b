/*
 * Runs the subscription flow on one screen. onCreate wires the views, observes the view model's
 * list and save statuses, builds the billing processor and asks for the plan list; a loaded list
 * fills the cards. Sign starts a billing purchase for the chosen plan's product id. The result
 * returns through onActivityResult to the processor and then to handler, which asks the view model
 * to save it; a successful save marks the subscription locally. Restore and a gift code mark it
 * without a purchase. type is the state shared by the cards, buy and handler.
 */
package ua.com.sydetix.speakukrainianandroid.ui.sub

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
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
import jp.alessandro.android.iab.handler.StartActivityHandler
import jp.alessandro.android.iab.logger.SystemLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.core.livedata.Status
import ua.com.sydetix.domain.model.sub.SubModel
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.databinding.ActivitySubBinding
import ua.com.sydetix.speakukrainianandroid.dialog.SingleDialog
import ua.com.sydetix.speakukrainianandroid.ui.main.gift.GiftActivity
import ua.com.sydetix.speakukrainianandroid.ui.splash.SplashActivity

/**
 * The subscription screen: the month and year plans from the backend, bought through billing and then
 * saved at the backend; restore purchases, a gift code (GiftActivity) and the terms and privacy pages.
 */
class SubActivity : AppCompatActivity(R.layout.activity_sub) {

    companion object {
        /**
         * Request code handed to startPurchase for the billing screen it launches.
         */
        private const val REQUEST_CODE = 1001

        /**
         * Plan types: selectPlan stores one of these in type, and buy and handler use it to pick
         * the product id and the type that is saved.
         */
        private const val MONTH = "month"
        private const val YEAR = "year"

        // What the backend gives for every field of a free-use gift code
        private const val FREE_USE = "Free-use"

        private const val TERMS = "https://www.company.example/terms-conditions/"
        private const val PRIVACY = "https://www.company.example/privacy-policy/"
    }

    private val binding by viewBinding<ActivitySubBinding>(CreateMethod.BIND)

    private val viewModel: SubViewModel by viewModel()

    /**
     * Created in initBilling during onCreate and released in onDestroy; buy and restore are
     * reached only from clicks, after it is set.
     */
    private var mBillingProcessor: BillingProcessor? = null

    /**
     * The plan chosen on the cards, month or year; it is the type the purchase is saved with.
     */
    private var type = YEAR

    /**
     * A paid purchase is saved at the backend; any other answer is shown as an error.
     */
    private val handler = PurchaseHandler { response ->
        if (response.isSuccess) {
            // type is read when the result arrives, so the purchase is saved with whichever plan
            // is selected at that moment.
            viewModel.updateSub(type, response.purchase!!.sku)
        } else {
            showError(response.exception?.localizedMessage.orEmpty())
        }
    }

    /**
     * GiftActivity hands back the month and year of the code's plan: a free-use code unlocks the
     * words at once, any other shows its plan here.
     */
    private val giftLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val month = it.data?.getStringExtra(GiftActivity.TAG_MONTH)
            val year = it.data?.getStringExtra(GiftActivity.TAG_YEAR)
            // Only the month extra is compared; the year extra is used only on the other branch.
            if (month == FREE_USE) {
                viewModel.saveSub(true)
                finish()
            } else {
                // The code's month and year ids are handed to the view model with a fixed title,
                // and the screen stays open.
                viewModel.getSubList(SubModel(month, year, "Gift plan"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()

        // Observers are attached before getSubList below, so its loading and result statuses reach
        // them.
        initObs()

        initBilling()

        viewModel.getSubList()
    }

    private fun initViews() = with(binding) {
        icBack.setOnClickListener {
            finish()
        }
        // Each plan has a card and a check control, and both select the same plan, so the two stay
        // in step.
        cardMonth.setOnClickListener { selectPlan(MONTH) }
        chMonth.setOnClickListener { selectPlan(MONTH) }
        cardYear.setOnClickListener { selectPlan(YEAR) }
        chYear.setOnClickListener { selectPlan(YEAR) }
        btnSign.setOnClickListener {
            buy()
        }
        restorePurchases.setOnClickListener {
            restore()
        }
        // The gift button and its icon are shown or hidden together, following the view model.
        btnGift.isVisible = !viewModel.isHideGift
        icGift.isVisible = !viewModel.isHideGift
        btnGift.setOnClickListener {
            giftLauncher.launch(Intent(this@SubActivity, GiftActivity::class.java))
        }
        btnTerms.setOnClickListener {
            openLink(TERMS)
        }
        btnPrivacy.setOnClickListener {
            openLink(PRIVACY)
        }
    }

    private fun initObs() {
        viewModel.listStatus.observe(this) {
            when (it.status) {
                Status.LOADING -> showLoading(true)
                // fillData reads viewModel.list, so it runs only after the list has loaded.
                Status.SUCCESS -> {
                    showLoading(false)
                    fillData()
                }
                Status.ERROR -> {
                    showLoading(false)
                    // Without the plan there is nothing to buy, so the error closes the screen.
                    showError(it.exception?.localizedMessage.orEmpty(), close = true)
                }
            }
        }
        viewModel.updateStatus.observe(this) {
            when (it.status) {
                Status.LOADING -> showLoading(true)
                Status.SUCCESS -> {
                    showLoading(false)
                    // The subscription is marked locally once the backend has saved it. The screen
                    // closes only on the dialog's button, because cancelling calls the empty
                    // onNegativeClick.
                    viewModel.saveSub(true)
                    SingleDialog.showDialog(
                        this,
                        "Success!",
                        "Your subscription is active.",
                        object : SingleDialog.OnClickListener {
                            override fun onPositiveClick() {
                                finish()
                            }
                        }
                    )
                }
                Status.ERROR -> {
                    showLoading(false)
                    showError(it.exception?.localizedMessage.orEmpty())
                }
            }
        }
    }

    /**
     * A plan other than the primary one (a gift or a promotion) shows its title.
     */
    private fun fillData() = with(binding) {
        materialTextView151.isVisible = !viewModel.isPrimary
        materialTextView151.text = viewModel.list.title
        // Reapplies the current choice, YEAR until a card is tapped, so the checks and the total
        // match type once the plan is shown.
        selectPlan(type)
    }

    private fun selectPlan(plan: String) = with(binding) {
        type = plan
        chMonth.isChecked = plan == MONTH
        chYear.isChecked = plan == YEAR
        // The total copies the text of the chosen price view. For example, MONTH checks chMonth,
        // unchecks chYear, shows tvMonthPrice's text and hides tvEconomy.
        totalPrice.text = if (plan == MONTH) tvMonthPrice.text else tvYearPrice.text
        tvEconomy.isVisible = plan == YEAR
    }

    private fun buy() {
        val itemId = if (type == MONTH) viewModel.list.month else viewModel.list.year
        mBillingProcessor!!.startPurchase(
            this,
            REQUEST_CODE,
            itemId!!,
            PurchaseType.SUBSCRIPTION,
            null,
            object : StartActivityHandler {
                // onSuccess only means the purchase screen started; the purchase itself is
                // reported to handler.
                override fun onSuccess() {}

                override fun onError(e: BillingException) {
                    showError(e.localizedMessage.orEmpty())
                }
            }
        )
    }

    private fun restore() {
        mBillingProcessor!!.getPurchases(PurchaseType.SUBSCRIPTION, object : PurchasesHandler {
            override fun onSuccess(purchases: Purchases) {
                // Any subscription purchase that billing reports counts as a restore. Nothing is
                // sent to the backend; only the local flag is set.
                if (purchases.all.isEmpty()) {
                    // No listener is given, so the screen stays open after this message.
                    SingleDialog.showDialog(this@SubActivity, "Restore purchases", "No purchases to restore.")
                } else {
                    viewModel.saveSub(true)
                    SingleDialog.showDialog(
                        this@SubActivity,
                        "Success!",
                        "Your subscription has been restored.",
                        object : SingleDialog.OnClickListener {
                            override fun onPositiveClick() {
                                finish()
                            }
                        }
                    )
                }
            }

            override fun onError(e: BillingException) {
                showError(e.localizedMessage.orEmpty())
            }
        })
    }

    private fun openLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun showLoading(isLoading: Boolean) {
        binding.progress.isVisible = isLoading
        // isInvisible keeps the content's layout space while it is hidden, so the layout does not
        // shift when loading ends.
        binding.container.isInvisible = isLoading
    }

    private fun showError(error: String, close: Boolean = false) {
        // An empty message is shown as Unknown error. With close set, the screen finishes only
        // when the button is pressed, not when the dialog is cancelled.
        SingleDialog.showDialog(
            this,
            "Error!",
            error.ifEmpty { "Unknown error" },
            object : SingleDialog.OnClickListener {
                override fun onPositiveClick() {
                    if (close) finish()
                }
            }
        )
    }

    private fun initBilling() {
        val billingContext = BillingContext.Builder()
            .setContext(applicationContext)
            .setPublicKeyBase64(SplashActivity.CODE)
            .setApiVersion(BillingApi.VERSION_5)
            .setLogger(SystemLogger())
            .build()

        // handler is attached here, so every purchase result the processor reports goes to it.
        mBillingProcessor = BillingProcessor(billingContext, handler)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results the billing processor consumes stop here and are not passed to the superclass.
        if (mBillingProcessor?.onActivityResult(requestCode, resultCode, data) == true) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The nullable call also covers a processor that was never built.
        mBillingProcessor?.release()
    }
}
