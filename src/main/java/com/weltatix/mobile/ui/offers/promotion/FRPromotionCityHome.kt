/*
 * Shows one city's promotion page: a collapsing header with the city name, image and best-offer
 * price, a five-tab pager, and buttons to book, like, share and go back to the list. onViewCreated
 * casts pageData to PageDataOffers and hands it to the view model. It builds the pager before
 * setUI, because setUI links the tab layout to the pager and styles tabs with the adapter's views.
 * The view model holds the liked flag and the expanded bottom margin that the app bar listener
 * shrinks while scrolling. Wish list save and delete requests are enqueued here, and their
 * responses come back through Otto @Subscribe methods that update the liked flag and the heart
 * icon.
 */
package com.weltatix.mobile.ui.offers.promotion

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.MyInfoPagerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrPromotionCityHomeBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.GetDeleteWishListResponse
import com.weltatix.mobile.network.responses.SaveWishListResponse
import com.weltatix.mobile.network.responses.model.THYPromotion
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.login.ACLogin
import com.weltatix.mobile.ui.offers.ACOffersAndDestinations
import com.weltatix.mobile.ui.offers.PageDataOffers
import com.weltatix.mobile.ui.offers.promotion.model.FRPromotionCityHomeViewModel
import com.weltatix.mobile.ui.offers.util.model.PromotionListFragmentEvent
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.PromotionUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.UserPrivacySettings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.TTextView

class FRPromotionCityHome : BindableBaseFragment<FrPromotionCityHomeBinding>() {

    /**
     * Assigned only in onViewCreated; every handler and Otto callback reads it, so touching it
     * earlier throws.
     */
    private lateinit var viewModel: FRPromotionCityHomeViewModel
    /**
     * Created in setupViewPager and needed non-null by setTabLayoutItems, which force-unwraps it.
     */
    var adapter : MyInfoPagerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fr_promotion_city_home
    }

    /**
     * Uses the layout's own toolbar with a back icon, a transparent colour, no elevation, an empty
     * title and no action.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties: ToolbarProperties = super.getToolbarProperties()
        toolbarProperties.setIconType(ToolbarProperties.IconType.BACK)
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.TRANSPARENT)
        toolbarProperties.setUseToolbarElevation(false)
        toolbarProperties.setToolbar(binding.frPromotionCityHomeToolbar)
        toolbarProperties.setTitle("")
        toolbarProperties.setActionType(ToolbarProperties.ActionType.NONE)

        return toolbarProperties
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both casts throw ClassCastException if pageData is not a PageDataOffers.
        setPageData(pageData as PageDataOffers)

        val offers = pageData as PageDataOffers
        // The factory passes the offers object in, and all later reads go through
        // viewModel.pageData.
        viewModel = ViewModelProvider(this, FRPromotionCityHomeViewModel.FRPromotionCityHomeViewModelFactory(offers)).get(
            FRPromotionCityHomeViewModel::class.java)

        // Must run before setUI: setupWithViewPager and setTabLayoutItems both rely on the adapter
        // built here.
        setupViewPager(binding.frPromotionCityHomeVpTabContent)
        setUI()
        // Taken from the layout's initial params as the fully expanded margin; the scroll listener
        // scales down from this value.
        val layoutParams =
            binding.frPromotionCityHomeRlBooking.layoutParams as ViewGroup.MarginLayoutParams
        viewModel.expandedBottomMargin = layoutParams.bottomMargin
    }

    private fun setUI() {

        setUIActionListener()

        binding.frPromotionCityHomeTlMyInfos.setupWithViewPager(binding.frPromotionCityHomeVpTabContent)

        // Recolours the label in each tab's custom view. The !! assumes setTabLayoutItems has
        // already given every tab a custom view by the time a callback fires.
        binding.frPromotionCityHomeTlMyInfos.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tv = tab.customView
                val textView = tv!!.findViewById<TTextView>(R.id.tablayout_tv)
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
                // The keyboard is hidden on every tab switch except a switch to the first tab.
                if (tab.position != 0) {
                    Utils.hideKeyboard(context)
                }
                binding.frPromotionCityHomeVpTabContent.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tv = tab.customView
                val textView = tv!!.findViewById<TTextView>(R.id.tablayout_tv)
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_dark))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Must follow setupWithViewPager, which rebuilds the tabs from the adapter and would drop
        // custom views set earlier.
        setTabLayoutItems(binding.frPromotionCityHomeTlMyInfos)
        setAppbarScrollListener()

        val urlList = viewModel.pageData.thyCityPromosyonInfo?.promotions
        val cityGuide = viewModel.pageData.thyCityPromosyonInfo?.cityGuide

        // Liked only when a user is logged in and the city guide carries a non-empty
        // wishingCityId; the heart drawable is set to match.
        viewModel.liked = if (THYApp.getInstance().loginInfo != null
            && cityGuide != null
            && !TextUtils.isEmpty(cityGuide.wishingCityId)) {
            binding.frPromotionCityHomeImLike.setImageResource(R.drawable.promosyon_city_like)
            true
        } else {
            binding.frPromotionCityHomeImLike.setImageResource(R.drawable.promosyon_city_unlike)
            false
        }

        // The heart is shown unless the preference is set to false; a missing key counts as true.
        if (Preferences.getBoolean(Preferences.Keys.IS_FAVORITE_CITIES_ACTIVE, true)) {
            binding.frPromotionCityHomeImLike.visibility = View.VISIBLE
        } else {
            binding.frPromotionCityHomeImLike.visibility = View.GONE
        }

        // With promotions, the header shows the offer picked by PromotionUtil.getBestOffer: cabin,
        // base fare and detail text.
        if (!CollectionUtil.isNullOrEmpty(urlList)) {
            val promotion = PromotionUtil.getBestOffer(urlList!!)

            if (promotion.getArrivalAirport() != null) {
                binding.frPromotionCityHomeTvCity.text = promotion.arrivalAirport?.cityName
            }
            binding.frPromotionCityHomePvPrice.visibility = View.VISIBLE
            binding.frPromotionCityHomeTvClass.visibility = View.VISIBLE
            binding.frPromotionCityHomeTvDetail.visibility = View.VISIBLE
            binding.frPromotionCityHomeTvClass.text = promotion.cabin
            binding.frPromotionCityHomePvPrice.text = PriceUtil.getSpannableAmount(promotion.baseFare)
            binding.frPromotionCityHomeTvDetail.text = Strings.getString(R.string.AllInclussive)
            if (!TextUtils.isEmpty(promotion.ticketType)) {
                // For example, a ticketType of "Promo" makes the detail read the AllInclussive
                // string followed by ", Promo".
                binding.frPromotionCityHomeTvDetail.append(", " + promotion.ticketType)
            }

            // Share is made visible only when the best offer has a url; otherwise it keeps its
            // layout visibility.
            if (!TextUtils.isEmpty(promotion.url)) {
                binding.frOffersRlShare.visibility = View.VISIBLE
            }

            if (cityGuide != null && !TextUtils.isEmpty(cityGuide.imageHorizontal)) {
                Glide.with(requireContext()).load(cityGuide.imageHorizontal)
                    .into(binding.frPromotionCityHomeImImage)
            }
        } else {
            // Without promotions, the price, class, detail, best-offer badge and share button are
            // hidden, and the name and image come from the city guide.
            binding.frOffersRlShare.visibility = View.GONE
            binding.frPromotionCityHomePvPrice.visibility = View.GONE
            binding.frPromotionCityHomeTvClass.visibility = View.GONE
            binding.frPromotionCityHomeTvDetail.visibility = View.GONE
            binding.tvBestOffer.visibility = View.GONE
            binding.ivStar.visibility = View.GONE

            if (cityGuide != null) {
                if (cityGuide.city != null && !TextUtils.isEmpty(cityGuide.city.name)) {
                    binding.frPromotionCityHomeTvCity.text = cityGuide.city.name
                }
                if (!TextUtils.isEmpty(cityGuide.imageHorizontal)) {
                    Glide.with(requireContext()).load(cityGuide.imageHorizontal)
                        .into(binding.frPromotionCityHomeImImage)
                }
            }

            // Index 1 is the Description tab, by the order in setupViewPager. Five tabs exist, so
            // getTabAt(1) is non-null.
            val tab = binding.frPromotionCityHomeTlMyInfos.getTabAt(1)
            tab!!.select()
            binding.frPromotionCityHomeVpTabContent.setCurrentItem(1, true)
        }
    }

    private fun setUIActionListener() {
        binding.apply {
            frPromotionCityHomeBtnBook.setOnClickListener { onClickedBook() }
            frOffersRlLike.setOnClickListener { onClickedLike() }
            frOffersRlShare.setOnClickListener { onClickedShare() }
            frPromotionCityHomeIvWorld.setOnClickListener { onClickedWorld() }
        }

    }

    /**
     * Marketing consent is checked first; without it a toast is shown and nothing is sent. A
     * missing city guide returns silently. Success is handled in onResponse(SaveWishListResponse).
     */
    private fun addToLikedCities() {
        if (!UserPrivacySettings.isAllowedToMarketing()) {
            DialogUtils.showToast(context, Strings.getString(R.string.MarketingCookiesRequired))
            return
        }

        if (viewModel.pageData.thyCityPromosyonInfo.cityGuide == null) return

        enqueue(viewModel.prepareSaveWishListRequest())
    }

    /**
     * A delete is sent only when a wishingCityId is known; otherwise the click does nothing.
     */
    private fun removeLikeForCity() {
        if (viewModel.pageData.thyCityPromosyonInfo.cityGuide != null) {
            if (!TextUtils.isEmpty(viewModel.pageData.thyCityPromosyonInfo.cityGuide.wishingCityId)) {
                enqueue(viewModel.prepareGetDeleteWishListRequest())
            }
        }
    }

    private fun setAppbarScrollListener() {

        // Example: scrollRange 400 and verticalOffset -200 give offsetAlpha 0.5, alpha 0.5 and
        // scale 0.85. With an expanded margin of 40, bottomMargin = 40 - 80 = -40, clamped to 0.
        // The margin already reaches 0 at a quarter of the range (offset -100).
        binding.frPromotionCityHomeAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange = appBarLayout.getTotalScrollRange()
            val offsetAlpha = Math.abs(verticalOffset).toFloat() / scrollRange
            val alpha = 1 - Math.abs(verticalOffset).toFloat() / Math.abs(scrollRange).toFloat()

            var scale = 0.7f + alpha * 0.3f
            // Keeps the city name at no less than 70% of its size; fully expanded it is at 100%.
            if (scale < 0.7f) {
                scale = 0.7f
            }

            var bottomMargin: Int? = null

            viewModel.expandedBottomMargin?.let {
                bottomMargin = it - (it * offsetAlpha * 4.0f).toInt()
            }

            if (bottomMargin != null && bottomMargin!! < 0) {
                bottomMargin = 0
            }

            // New params copy the current ones, and only the bottom margin is replaced. They are
            // assigned only when the margin actually changes, to avoid a relayout on every offset
            // callback.
            val flexBoxLayoutParams: ViewGroup.MarginLayoutParams =
                CollapsingToolbarLayout.LayoutParams(
                    binding.frPromotionCityHomeRlBooking.layoutParams
                )

            if (bottomMargin != null && bottomMargin!! >= 0) {
                val layoutParams =
                    binding.frPromotionCityHomeRlBooking.layoutParams as ViewGroup.MarginLayoutParams
                if (layoutParams.bottomMargin != bottomMargin) {
                    flexBoxLayoutParams.setMargins(0, 0, 0, bottomMargin!!)
                    binding.frPromotionCityHomeRlBooking.layoutParams = flexBoxLayoutParams
                }
            }

            // The alpha updates sit behind the scale check; both come from the same alpha value,
            // so they change together.
            if (binding.frPromotionCityHomeTvCity.scaleX.compareTo(scale) != 0) {
                binding.apply {
                    frPromotionCityHomeTvCity.scaleX = scale
                    frPromotionCityHomeTvCity.scaleY = scale

                    frPromotionCityHomeTvClass.alpha = alpha
                    frPromotionCityHomeTvDetail.alpha = alpha
                }
            }
        })
    }

    private fun setupViewPager(viewPager: ViewPager) {

        // The pages are Offers, Description, Facts, Activities and Transport, in that tab order.
        adapter = MyInfoPagerAdapter(childFragmentManager, activity, binding.frPromotionCityHomeTlMyInfos)

        adapter?.addFrag(FROffers.newInstance(), getStrings(R.string.Offers))
        adapter?.addFrag(FRDescription.newInstance(), getStrings(R.string.Description))
        adapter?.addFrag(FRFacts.newInstance(), getStrings(R.string.Facts))
        adapter?.addFrag(FRActivities.newInstance(), getStrings(R.string.Activities))
        adapter?.addFrag(FRTransport.newInstance(), getStrings(R.string.Transport))
        // Sets the offscreen limit to the page count, so all five child fragments stay created
        // while the user switches tabs.
        viewPager.offscreenPageLimit = adapter?.count!!

        viewPager.adapter = adapter

        val thyCityPromosyonInfo = viewModel.pageData.thyCityPromosyonInfo
        // With no promotions the pager opens on Description; setUI selects the same tab again.
        if (!thyCityPromosyonInfo?.promotions.isNotNullAndEmpty()) {
            viewPager.setCurrentItem(1, true)
        }

    }

    /**
     * Any THYPromotion posted on the bus starts booking with that promotion.
     */
    @Subscribe
    fun onSubscribe(promotion: THYPromotion) {
        startBookingActivity(promotion)
    }

    /**
     * Books the best offer when there are promotions; otherwise it starts a plain booking from the
     * view model's data.
     */
    private fun onClickedBook() {
        val promotionList = viewModel.pageData.thyCityPromosyonInfo.promotions
        if (!CollectionUtil.isNullOrEmpty(promotionList)) {
            val promotion = PromotionUtil.getBestOffer(promotionList!!)
            startBookingActivity(promotion)
        } else {
            startActivity(ACBooking::class.java, viewModel.prepareBookingStart())
        }
    }

    private fun startBookingActivity(promotion: THYPromotion) {
        startActivity(
            ACBooking::class.java,
            viewModel.prepareBookingStartWithPromotion(promotion)
        )
    }

    /**
     * A logged-in user toggles the like: if liked, it is removed, otherwise it is added. A guest
     * gets a dialog whose positive button opens login and whose negative button opens sign-up.
     */
    private fun onClickedLike() {
        if (THYApp.getInstance().loginInfo != null) {
            if (viewModel.liked != false) {
                removeLikeForCity()
            } else {
                addToLikedCities()
            }
        } else {
            DialogUtils.showMessageDialogWithButtons(context,
                getStrings(R.string.Information),
                getStrings(R.string.OffersLoginMessage),
                getStrings(R.string.SignIn),
                getStrings(R.string.Signup),
                object : DGBase.OnDialogListener() {
                    override fun onNegativeClicked() {
                        showSignUpForm()
                    }

                    override fun onPositiveClicked() {
                        val bundle = Bundle()
                        // from_offers and sign_up are flags read by ACLogin; sign_up false opens
                        // the sign-in side.
                        bundle.putBoolean("from_offers", true)
                        bundle.putBoolean("sign_up", false)
                        startActivity(ACLogin::class.java, bundle)
                    }
                })
        }
    }

    private fun showSignUpForm() {
        // When sign-up is disabled by preference, the page at key WEB_SIGN_UP_URL opens in a web
        // fragment instead of ACLogin.
        if (Preferences.getBoolean(Preferences.Keys.IS_SIGN_UP_DISABLED, false)) {
            showWebFragmentWithKey("WEB_SIGN_UP_URL", getStrings(R.string.SignUp))
        } else {
            startActivity(ACLogin::class.java, viewModel.prepareLoginActivity())
        }
    }

    private fun onClickedShare() {
        val promotionList = viewModel.pageData.thyCityPromosyonInfo.promotions
        if (!CollectionUtil.isNullOrEmpty(promotionList)) {
            // The shared link comes from the best offer, whose url also decides the share
            // button's visibility in setUI. An empty url here makes the click do nothing.
            val shareUrl = PromotionUtil.getBestOffer(promotionList!!).url
            if (TextUtils.isEmpty(shareUrl)) return
            val shareIntent = Intent(Intent.ACTION_SEND)
            Uri.parse(shareUrl)
            // The url itself is sent as plain text through a chooser titled with the ShareWith
            // string.
            shareIntent.setType("text/plain")
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
            startActivity(Intent.createChooser(shareIntent, getStrings(R.string.ShareWith)))
        }
    }

    private fun onClickedWorld() {
        // Coming from main, this opens the offers list activity in list mode and finishes this
        // one. Coming from the pager, it posts a list event and goes back. Otherwise it just goes
        // back.
        if (viewModel.pageData.isFromMain) {
            val bundle = Bundle()
            bundle.putBoolean("to_list", true)
            startActivity(ACOffersAndDestinations::class.java, bundle)
            requireActivity().finish()
        } else if (viewModel.pageData.isFromPager) {
            BusProvider.post(PromotionListFragmentEvent())
            requireActivity().onBackPressed()
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Any delete response, including null, clears the liked state without checking the result.
     */
    @Subscribe
    fun onResponse(response: GetDeleteWishListResponse?) {
        viewModel.liked = false
        binding.frPromotionCityHomeImLike.setImageResource(R.drawable.promosyon_city_unlike)
    }

    @Subscribe
    fun onResponse(response: SaveWishListResponse) {
        // Applied only when at least one wish list city comes back. The first entry's
        // wishingCityId is stored on the city guide, so a later removeLikeForCity has an id to
        // delete. Member details are then requested again.
        if (response.resultInfo != null && response.resultInfo.wishListCities != null && response.resultInfo.wishListCities.size > 0) {
            DialogUtils.showToast(context, getStrings(R.string.AddedWishList))
            viewModel.pageData.thyCityPromosyonInfo.cityGuide.wishingCityId =
                response.resultInfo.wishListCities[0].wishingCityId
            viewModel.liked = true
            binding.frPromotionCityHomeImLike.setImageResource(R.drawable.promosyon_city_like)
            enqueue(viewModel.prepareMemberDetailRequest())
        }
    }

    private fun setTabLayoutItems(tabLayout: TabLayout) {
        val tabCount = tabLayout.tabCount
        // Replaces each tab's view with the adapter's custom view for the same index, which the
        // selection listener later recolours.
        for (i in 0 until tabCount) {
            val tab = tabLayout.getTabAt(i)
            tab!!.setCustomView(adapter!!.getTabView(i))
        }
    }

    companion object {
        /**
         * Returns the fragment with an empty arguments bundle.
         */
        fun newInstance(): FRPromotionCityHome {
            val bundle = Bundle()
            val fragment = FRPromotionCityHome()
            fragment.setArguments(bundle)
            return fragment
        }
    }



}
