/*
 * Renders a merchant account screen: merchant identity, revenue and deposit balances, unread inbox
 * count, app version and a menu of entries that open other activities. The view model feeds the
 * screen through observed LiveData, and each callback writes straight into the view binding. Most
 * menu clicks first mark a session flag through reloadAccountPageWhenBack and log an analytics
 * event before starting another activity. Local flags decide which coachmarks are queued in
 * coachmarkList, and they are shown one at a time, each action showing the next. A "406" error
 * enqueues an invalidate-key WorkManager request, shows blocking loading while it runs and calls
 * reload when it succeeds.
 */
package module.feature.user.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide

import androidx.work.WorkInfo
import androidx.work.WorkManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.analytics2.AnalyticsEvents
import app.base.ErrorHandlingFragment
import app.ui.base.ResultCallback
import app.ui.paging.setSafeOnClickListener
import model.CoachmarkContent
import device.DeviceInfo
import ui.extensions.hide
import ui.extensions.makeInvisible
import ui.extensions.observeWithCallback
import ui.extensions.show
import app.features.FaqFeature
import app.features.InboxFeature
import app.features.toFeatureInfo
import app.flagging.FlaggingModel
import guard.RuntimeGuard
import id.branero.mila.R
import id.branero.mila.faq.R as resFaq
import id.branero.mila.inbox.R as resInbox
import id.branero.mila.user.R as resUser
import app.balance.Balance
import app.account.Merchant
import module.feature.history.ui.HistoryActivity
import module.feature.loading.BlockLoading
import module.feature.user.databinding.FragmentAccountBinding
import module.feature.user.ui.UserActivity
import module.feature.verification.ui.VerificationActivity
import module.feature.web.ui.web.WebActivity
import module.libraries.common.Error
import app.fragment.FragmentTransactionBuilder
import auth.pref.AppSession
import app.progress.CoachmarkPopup
import verifypin.PinVerifyFragment
import feature.user.account.AccountViewModel
import app.ui.ext.setVisibleOrGone

class AccountFragment: ErrorHandlingFragment<FragmentAccountBinding, AccountViewModel>() {
    override val viewModel: AccountViewModel by viewModel(ownerProducer = { this })


    override fun inflateBinding(container: ViewGroup?): FragmentAccountBinding {
        return FragmentAccountBinding.inflate(layoutInflater)
    }

    /**
     * Built from the host activity on first use; if the fragment is detached then, the lazy caches
     * null and every later loading call does nothing.
     */
    private val loadingBlock: BlockLoading? by lazy {
        activity?.let { BlockLoading.create(it, "") }
    }
    private val dataTracker: WorkManager by lazy {
        WorkManager.getInstance(requireContext())
    }
    private var inboxCoachmark: CoachmarkContent? = null
    private var faqCoachmark: CoachmarkContent? = null
    /**
     * Queue of coachmarks still to show, with the head at index 0; entries are the two fields
     * above, so they must be set before anything is added.
     */
    private val coachmarkList = arrayListOf<CoachmarkContent?>()
    private var coachmarkPopup: CoachmarkPopup? = null
    /**
     * These two flags keep repeated flag emissions from queuing the same coachmark twice.
     */
    private var inboxCoachmarkShown: Boolean = false
    private var faqCoachmarkShown: Boolean = false
    /**
     * Set on the first showCoachmarkPopup call and never cleared here, so handleFlag starts the
     * popup chain at most once; later coachmarks are reached through the action listener.
     */
    private var coachmarkPending: Boolean = false
    private val bottomSheet: FragmentTransactionBuilder by lazy {
        FragmentTransactionBuilder(requireActivity())
    }
    private val appInfoProvider: DeviceInfo by lazy {
        DeviceInfo.create(requireContext())
    }
    private val sessionStore: AppSession by inject()
    /**
     * Analytics logger used by the click handlers, despite its name.
     */
    private val merchantRepository: AnalyticsEvents by inject()

    /**
     * True from when the PIN bottom sheet's callback is built until the PIN result arrives.
     */
    var fromInfoMerchant: Boolean = false
    /**
     * Last unread count received, kept so the inbox click can log it.
     */
    private var unreadInboxCount: Int = 0

    init {
        RuntimeGuard.check()
    }

    override fun shouldSecureWindow() = false

    /**
     * setupCoachmarks must run before the flag observer is registered, or handleFlag could queue
     * null coachmark entries.
     */
    override fun initializeView(binding: FragmentAccountBinding) {
        registerBackCallback()
        setupClickListeners()
        setUserType()
        setVersionLabel()
        setupCoachmarks()
        observeWithCallback(viewModel.getMerchantInfoLiveData() to ::setMerchantInfo)
        observeWithCallback(viewModel.getBalanceLiveData() to ::setBalance)
        observeWithCallback(viewModel.getAccessPermissionLiveData() to ::checkUserParent)
        observeWithCallback(viewModel.getErrorLiveData() to ::handleGeneralError)
        observeWithCallback(viewModel.getTotalUnreadInboxLiveData() to ::setTotalUnreadInbox)
        observeWithCallback(viewModel.loadLocalUnreadInbox() to ::handleFlag)
        viewModel.loadLocalUnreadInbox()
        reload()
    }

    /**
     * Marks history as needing a refresh, then asks the view model to refresh merchant info,
     * remote balance and unread inbox; results come back through the observers registered in
     * initializeView.
     */
    fun reload()  {
        lifecycleScope.launch {
            sessionStore.setBoolean("NEED_REFRESH_HISTORY", true)
        }
        requestUserRefresh()
        viewModel.fetchRemoteBalance()
        viewModel.fetchUnreadInbox()
    }

    /**
     * Error code "406" is handled here by invalidating the key and reloading; every other error
     * goes to the base class.
     */
    override fun handleGeneralError(error: Error) {
        if (error.code == "406") {
            observeSessionExpired()
        } else {
            super.handleGeneralError(error)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RuntimeGuard.check()
    }

    /**
     * A value of 1 hides the revenue amount; any other value shows it.
     */
    private fun checkUserParent(visible: Int) {
        if (visible == 1) {
            viewBinding.textRevenueAmount.hide()

        } else {
            viewBinding.textRevenueAmount.show()
        }
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(it)
        }

    private fun registerBackCallback() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are consumed and ignored on this screen.
            }

        }
        // Passing this fragment as lifecycle owner ties the callback to it, so back presses are
        // swallowed only while this fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Queues coachmarks whose flag is true and shows or hides the FAQ badge; keys it does not
     * recognise are ignored. Example: inbox and FAQ coachmark flags both true on the first
     * emission gives [inbox, faq], and the inbox popup is shown first.
     */
    private fun handleFlag(value: List<FlaggingModel>){
        value.forEach {
            when(it.key){
                "MILA_INBOX_MENU_COACHMARK"->{
                    if(it.value && !inboxCoachmarkShown){
                        inboxCoachmarkShown = true
                        coachmarkList.add(inboxCoachmark)
                    }
                }
                "MILA_FAQ_MENU_COACHMARK"->{
                    if(it.value && !faqCoachmarkShown){
                        faqCoachmarkShown = true
                        coachmarkList.add(faqCoachmark)
                    }
                }
                "MILA_FAQ_MENU_BADGE"->{
                    viewBinding.textNewLabelFaq.setVisibleOrGone(it.value)
                }
            }
        }

        if(coachmarkList.isNotEmpty() && !coachmarkPending){
            showCoachmarkPopup()
        }
    }

    /**
     * Runs the view model's invalidate-key work and follows its state through handleWorkState,
     * observed for this fragment's lifecycle.
     */
    private fun observeSessionExpired() {
        dataTracker.enqueue(viewModel.getInvalidateKeyRequest())
        dataTracker.getWorkInfoByIdLiveData(viewModel.getInvalidateKeyRequest().id).observe(this) { handleWorkState(it) }
    }

    /**
     * ENQUEUED or RUNNING shows loading; SUCCEEDED hides it and reloads the screen; any other
     * state, or a null WorkInfo, only hides it.
     */
    private fun handleWorkState(v: WorkInfo?){
        when(v?.state){
            WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED ->{
                showLoading("invalidate key")
            }
            WorkInfo.State.SUCCEEDED ->{
                dismissLoading()
                reload()
            }
            else -> dismissLoading()
        }
    }

    private fun dismissLoading() {
        loadingBlock?.dismiss()
    }
    private fun showLoading(message: String) {
        loadingBlock?.apply {
            setMessage(message)
            show()
        }
    }

    private fun requestUserRefresh(){
        viewModel.refreshCacheMerchantInfo()
    }

    private fun onActivityResult(result: ActivityResult) {
        // The result is not used.
    }

    /**
     * The stored Authorization token is read inside a coroutine and appended to the relative
     * web-view URL as a query parameter before WebActivity starts.
     */
    private fun onDepositButtonClicked() {
        merchantRepository.logDepositBalanceClick()
        reloadAccountPageWhenBack()
        lifecycleScope.launch {
            val token = sessionStore.getString("Authorization")
            val url = "/webview/merchant/bank/va/info?token=$token"
            val targetActivity = WebActivity::class.java

            startActivity(Intent(context, targetActivity).apply {
                this.putExtras(
                    bundleOf(
                        "EXTRA_URL" to url,
                        "EXTRA_HAS_DIALOG" to true,
                        "EXTRA_ALERT_TYPE" to "100005"
                    )
                )
            })
        }
    }

    /**
     * Clearing the FAQ badge flag before navigating keeps the "new" label hidden on later flag
     * emissions; nothing starts if the feature has no launch intent.
     */
    private fun onFaqButtonClicked() {
        reloadAccountPageWhenBack()
        viewModel.updateFlagInDatabase(FlaggingModel("MILA_FAQ_MENU_BADGE", false))
        activity?.let {
            viewModel.resolveFeature(FaqFeature::class.toFeatureInfo().id).getLaunchIntent(it,null)?.let(::startActivity)
        }
    }

    private fun onFeedbackButtonClicked() {
        reloadAccountPageWhenBack()
        val targetActivity = UserActivity::class.java

        startActivity(Intent(context, targetActivity).apply {
            this.putExtra("EXTRA_DATA_DESTINATION", "feedback")
        })
    }


    /**
     * Logs the unread count last shown on the badge before opening the inbox feature.
     */
    private fun onInboxButtonClicked(){
        merchantRepository.logInboxIconClick(unreadInboxCount)
        reloadAccountPageWhenBack()

        activity?.let {
            viewModel.resolveFeature(InboxFeature::class.toFeatureInfo().id).getLaunchIntent(it,null)?.let(::startActivity)
        }
    }

    /**
     * Users with a PIN verify it in a bottom sheet first; users without one go to
     * VerificationActivity through resultLauncher, whose result is ignored.
     */
    private fun onMerchantInfoButtonClicked() {
        merchantRepository.logMerchantInfoClick()
        reloadAccountPageWhenBack()
        lifecycleScope.launch {
            val userHasPin = sessionStore.getBoolean("USER_HAS_PIN")
            if (userHasPin) {
                bottomSheet.withFeature(
                    PinVerifyFragment(
                        bundleOf(
                            "EXTRA_IS_FROM_INFO_MITRA" to true,
                        )
                    ),
                    callback = {
                        fromInfoMerchant = true
                        object : ResultCallback<CharArray> {
                            override fun onResult(result: CharArray) {
                                fromInfoMerchant = false
                                // Any PIN result other than "-1" opens the merchant info
                                // destination; "-1" opens nothing.
                                if (String(result) != "-1") {
                                    val targetActivity = UserActivity::class.java
                                    startActivity(Intent(context, targetActivity).apply {
                                        this.putExtra("EXTRA_DATA_DESTINATION", "info-merchant")
                                    })
                                }
                            }
                        }
                    }
                )
            } else if (!userHasPin) {
                val intent = Intent(activity, VerificationActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "EXTRA_NAVIGATE_TO" to 102,
                        "EXTRA_IS_FROM_INFO_MITRA" to true
                    )
                )
                resultLauncher.launch(intent)
            }
        }
    }

    /**
     * Sets a session flag in a coroutine; callers do not wait on the returned Job before starting
     * the next activity.
     */
    private fun reloadAccountPageWhenBack(): Job {
        return lifecycleScope.launch {
            sessionStore.setBoolean("IS_MENU_HOME_ACCOUNT", true)
        }
    }

    private fun onPrivacyPolicyButtonClicked() {
        reloadAccountPageWhenBack()
        val targetActivity = WebActivity::class.java

        startActivity(Intent(context, targetActivity).apply {
            this.putExtras(
                bundleOf(
                    "EXTRA_URL" to "/webview/merchant/privacy-policy",
                    "EXTRA_HAS_DIALOG" to false,
                    "EXTRA_ALERT_TYPE" to ""
                )
            )
        })
    }

    /**
     * Opens HistoryActivity with its start destination set to the settlement screen.
     */
    private fun onRevenueClicked() {
        reloadAccountPageWhenBack()
        merchantRepository.logSettlementClick()
        val targetActivity = HistoryActivity::class.java

        startActivity(Intent(context, targetActivity).apply {
            this.putExtras(bundleOf("EXTRA_START_DESTINATION" to "settlement"))
        })
    }

    private fun onSettingsButtonClicked() {
        reloadAccountPageWhenBack()
        val targetActivity = UserActivity::class.java

        startActivity(Intent(context, targetActivity).apply {
            this.putExtra("EXTRA_DATA_DESTINATION", "settings-account")
        })
    }
    private fun setVersionLabel() {
        viewBinding.textVersion.text =
            getString(resUser.string.label_version, appInfoProvider.appVersion)
    }

    /**
     * Revenue shows the purchase balance and the deposit area shows the deposit balance, each
     * formatted through the currency label string.
     */
    private fun setBalance(balance: Balance) {
        viewBinding.run {
            textRevenueAmount.text =
                getString(R.string.label_currency_symbol, balance.purchaseBalance)
            textBalanceAmount.text =
                getString(R.string.label_currency_symbol, balance.depositBalance)
        }
    }

    /**
     * Every menu entry uses setSafeOnClickListener rather than a plain click listener.
     */
    private fun setupClickListeners() {
        viewBinding.run {
            constraintFeedback.setSafeOnClickListener {
                onFeedbackButtonClicked()
            }
            constraintFaq.setSafeOnClickListener {
                onFaqButtonClicked()
            }

            buttonTopup.setSafeOnClickListener {
                onDepositButtonClicked()
            }
            constraintRevenue.setSafeOnClickListener {
                onRevenueClicked()
            }
            constraintSettings.setSafeOnClickListener {
                onSettingsButtonClicked()
            }
            constraintPrivacyPolicy.setSafeOnClickListener {
                onPrivacyPolicyButtonClicked()
            }
            btnInbox.setSafeOnClickListener {
                onInboxButtonClicked()
            }
            txtMerchantInfo.setSafeOnClickListener {
                onMerchantInfoButtonClicked()
            }
        }
    }

    /**
     * Each coachmark points at the view it highlights, so the binding must already be inflated
     * here.
     */
    private fun setupCoachmarks(){
        inboxCoachmark = CoachmarkContent(
            targetView = viewBinding.btnInbox,
            title = getString(resInbox.string.mila_inbox_label_coachmark),
            message = getString(resInbox.string.mila_inbox_desc_coachmark),
            action = getString(resInbox.string.mila_inbox_action_coachmark)
        )

        faqCoachmark = CoachmarkContent(
            targetView = viewBinding.constraintFaq,
            title = getString(resFaq.string.mila_faq_coachmark_label_faq),
            message = getString(resFaq.string.mila_faq_coachmark_desc_faq),
            action = getString(resFaq.string.mila_faq_coachmark_action_faq)
        )
    }

    /**
     * Passes the merchant to the view model before rendering it; the default logo serves as both
     * placeholder and load-failure image, cropped to a circle.
     */
    private fun setMerchantInfo(merchantInfo: Merchant) {
        viewModel.updateMerchant(merchantInfo)

        viewBinding.run {
            Glide.with(requireContext())
                .load(merchantInfo.merchantLogo.orEmpty())
                .error(R.mipmap.ic_default_merchant_logo)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.ic_default_merchant_logo)
                .into(imageMerchantLogo)
            textMerchantName.text = merchantInfo.merchantName.orEmpty()
            // A null short code renders as "MID: " with nothing after it.
            textMid.text = "MID: ${merchantInfo.shortCode.orEmpty()}"
        }
    }

    /**
     * Counts above 9 are capped, for example 12 shows "9+" and 3 shows "3"; zero or less makes the
     * badge invisible, keeping its layout space.
     */
    private fun setTotalUnreadInbox(total: Int){
        viewBinding.textTotalUnread.run {
            text = if(total > 9) "9+" else total.toString()
            if(total>0){
                show()
            } else {
                makeInvisible()
            }
        }

        unreadInboxCount = total
    }

    /**
     * The role is read from the session in a coroutine; only role 6 shows the deposit balance
     * section.
     */
    private fun setUserType() {
        lifecycleScope.launch {
            val roleId = sessionStore.getInt("roleId")
            if (roleId == 6) {
                viewBinding.constraintDepositBalance.show()
            } else {
                viewBinding.constraintDepositBalance.hide()
            }
        }
    }

    /**
     * Shows the head of the queue; its action removes that coachmark from the queue, stores its
     * flag as false so it is not queued again, and shows the next one if any remain. Example:
     * [inbox, faq] shows inbox, then [faq] shows faq, then the queue is empty.
     */
    private fun showCoachmarkPopup(){
        coachmarkList[0]?.let {content->
            coachmarkPopup = CoachmarkPopup(requireContext())
            coachmarkPopup?.run {
                setTargetView(content.targetView)
                setTitle(content.title)
                setMessage(content.message)
                setAction(content.action)
                setActionListener {
                    // The content is matched against the two stored coachmarks by equality to
                    // decide which entry and flag to clear.
                    when(content){
                        inboxCoachmark->{
                            coachmarkList.remove(inboxCoachmark)
                            viewModel.updateFlagInDatabase(FlaggingModel("MILA_INBOX_MENU_COACHMARK", false))
                        }
                        faqCoachmark->{
                            coachmarkList.remove(faqCoachmark)
                            viewModel.updateFlagInDatabase(FlaggingModel("MILA_FAQ_MENU_COACHMARK", false))
                        }
                    }
                    if(coachmarkList.isNotEmpty()){
                        showCoachmarkPopup()
                    }
                }
            }
        }
        // Set before show so that any later handleFlag call adds to the queue instead of opening a
        // second popup.
        coachmarkPending = true
        coachmarkPopup?.show(requireActivity())
    }

    /**
     * Dismisses any popup still open so it does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        coachmarkPopup?.dismiss()
    }

    companion object
}
