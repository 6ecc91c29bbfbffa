package com.weltatix.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weltatix.mobile.databinding.AcBaseBindingImpl;
import com.weltatix.mobile.databinding.AcCheckinSmartEngineBindingImpl;
import com.weltatix.mobile.databinding.AcCompanionOnboardingBindingImpl;
import com.weltatix.mobile.databinding.AcCustomScannerBindingImpl;
import com.weltatix.mobile.databinding.AcIfeBindingImpl;
import com.weltatix.mobile.databinding.AcMainBindingImpl;
import com.weltatix.mobile.databinding.AcSplashBindingImpl;
import com.weltatix.mobile.databinding.BsAncillaryDetailBindingImpl;
import com.weltatix.mobile.databinding.BsAsYouWishBindingImpl;
import com.weltatix.mobile.databinding.BsBagDropShortcutBindingImpl;
import com.weltatix.mobile.databinding.BsBioConsentCompletedBindingImpl;
import com.weltatix.mobile.databinding.BsChangePasswordBindingImpl;
import com.weltatix.mobile.databinding.BsContactInformationUpdateBindingImpl;
import com.weltatix.mobile.databinding.BsEcoextraBrandUpgradeBindingImpl;
import com.weltatix.mobile.databinding.BsForgotAccountInfoLayoutBindingImpl;
import com.weltatix.mobile.databinding.BsForgotMsNumberLayoutBindingImpl;
import com.weltatix.mobile.databinding.BsForgotPasswordBindingImpl;
import com.weltatix.mobile.databinding.BsMealSelectionBindingImpl;
import com.weltatix.mobile.databinding.BsNameChangePassengerApprovalBindingImpl;
import com.weltatix.mobile.databinding.BsNameChangePassengerErrorBindingImpl;
import com.weltatix.mobile.databinding.BsNameChangePassengerSuccessBindingImpl;
import com.weltatix.mobile.databinding.BsNfcScanCompletedBindingImpl;
import com.weltatix.mobile.databinding.BsNfcScanReadyBindingImpl;
import com.weltatix.mobile.databinding.BsNfcScanningBindingImpl;
import com.weltatix.mobile.databinding.BsPackageOfferBindingImpl;
import com.weltatix.mobile.databinding.BsPetcAvihSelectionBindingImpl;
import com.weltatix.mobile.databinding.BsPetcAvihSelectionCalculatorBindingImpl;
import com.weltatix.mobile.databinding.BsPetcAvihSelectionForbiddenListBindingImpl;
import com.weltatix.mobile.databinding.BsPrivacyBindingImpl;
import com.weltatix.mobile.databinding.BsPrivacySettingsBindingImpl;
import com.weltatix.mobile.databinding.BsReservationDetailBindingImpl;
import com.weltatix.mobile.databinding.BsSportEquipmentSelectionBindingImpl;
import com.weltatix.mobile.databinding.BsUpgradeQueueBindingImpl;
import com.weltatix.mobile.databinding.BsUpgradeQueueCompletedBindingImpl;
import com.weltatix.mobile.databinding.BsVoucherAboutBindingImpl;
import com.weltatix.mobile.databinding.BsVoucherErrorBindingImpl;
import com.weltatix.mobile.databinding.BsVoucherThankYouBindingImpl;
import com.weltatix.mobile.databinding.BsWalletCreateBindingImpl;
import com.weltatix.mobile.databinding.BsWarningBindingImpl;
import com.weltatix.mobile.databinding.BsYouthClubConditionBindingImpl;
import com.weltatix.mobile.databinding.ClPackageOffersBindingImpl;
import com.weltatix.mobile.databinding.CvBookingDateBindingImpl;
import com.weltatix.mobile.databinding.CvHotelRightBindingImpl;
import com.weltatix.mobile.databinding.CvReceiptCustomToastBindingImpl;
import com.weltatix.mobile.databinding.CvReissueFlightSelectionRowBindingImpl;
import com.weltatix.mobile.databinding.DatePickerBottomDialogBindingImpl;
import com.weltatix.mobile.databinding.DefaultCalendarDayLayoutBindingImpl;
import com.weltatix.mobile.databinding.DefaultCalendarDayTitlesContainerBindingImpl;
import com.weltatix.mobile.databinding.DgBookingEditPassengerBindingImpl;
import com.weltatix.mobile.databinding.DgCvcInfoBindingImpl;
import com.weltatix.mobile.databinding.DgForgotPasswordBindingImpl;
import com.weltatix.mobile.databinding.DgMiniRulesReissueInternationalBindingImpl;
import com.weltatix.mobile.databinding.DgSeatPriceBindingImpl;
import com.weltatix.mobile.databinding.ForgotPasswordContactSelectionLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrAccountActivitiesBindingImpl;
import com.weltatix.mobile.databinding.FrAddPassengerTypeBindingImpl;
import com.weltatix.mobile.databinding.FrAdditionalServicesNewBindingImpl;
import com.weltatix.mobile.databinding.FrAddnewpassengerBindingImpl;
import com.weltatix.mobile.databinding.FrAdvanziaCardBindingImpl;
import com.weltatix.mobile.databinding.FrAirportSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrAmericanCardBindingImpl;
import com.weltatix.mobile.databinding.FrAncillaryFlightSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrApisAdditionalInfoBindingImpl;
import com.weltatix.mobile.databinding.FrApisInfantInfoBindingImpl;
import com.weltatix.mobile.databinding.FrApisPassengerInfoBindingImpl;
import com.weltatix.mobile.databinding.FrApisPersonalInfoBindingImpl;
import com.weltatix.mobile.databinding.FrAssistanceSelectionDialogBindingImpl;
import com.weltatix.mobile.databinding.FrAttentionsBindingImpl;
import com.weltatix.mobile.databinding.FrAttentionsRomaniaBindingImpl;
import com.weltatix.mobile.databinding.FrAwardMileConfirmationBindingImpl;
import com.weltatix.mobile.databinding.FrBaeVisaDetailDialogBindingImpl;
import com.weltatix.mobile.databinding.FrBaeVisaInfoDialogBindingImpl;
import com.weltatix.mobile.databinding.FrBaggageTypeSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrBioPassConsentBindingImpl;
import com.weltatix.mobile.databinding.FrBoardingPassQrCodeBindingImpl;
import com.weltatix.mobile.databinding.FrBookingAddContactInfoBindingImpl;
import com.weltatix.mobile.databinding.FrBookingAliPayBindingImpl;
import com.weltatix.mobile.databinding.FrBookingBkmBindingImpl;
import com.weltatix.mobile.databinding.FrBookingCardDetailBindingImpl;
import com.weltatix.mobile.databinding.FrBookingCashandmilesBindingImpl;
import com.weltatix.mobile.databinding.FrBookingDashboardBindingImpl;
import com.weltatix.mobile.databinding.FrBookingDomesticFlightSearchBindingImpl;
import com.weltatix.mobile.databinding.FrBookingEditContactInfoBindingImpl;
import com.weltatix.mobile.databinding.FrBookingEftBindingImpl;
import com.weltatix.mobile.databinding.FrBookingFilterAndSortBindingImpl;
import com.weltatix.mobile.databinding.FrBookingFlightMatrixBindingImpl;
import com.weltatix.mobile.databinding.FrBookingFlyNowPayLaterBindingImpl;
import com.weltatix.mobile.databinding.FrBookingGiftcardBindingImpl;
import com.weltatix.mobile.databinding.FrBookingGooglePayBindingImpl;
import com.weltatix.mobile.databinding.FrBookingIdealBankBindingImpl;
import com.weltatix.mobile.databinding.FrBookingInternationalFlightSearchBindingImpl;
import com.weltatix.mobile.databinding.FrBookingInternetbankingBindingImpl;
import com.weltatix.mobile.databinding.FrBookingKlarnaBindingImpl;
import com.weltatix.mobile.databinding.FrBookingKnetBindingImpl;
import com.weltatix.mobile.databinding.FrBookingMultiCityBindingImpl;
import com.weltatix.mobile.databinding.FrBookingMultiCityCabinOptionBindingImpl;
import com.weltatix.mobile.databinding.FrBookingMultiCityPnrViewPagerBindingImpl;
import com.weltatix.mobile.databinding.FrBookingMultiCityPortSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrBookingMultiCitySummaryTopSectionBindingImpl;
import com.weltatix.mobile.databinding.FrBookingMulticityInternationalFlightSearchBindingImpl;
import com.weltatix.mobile.databinding.FrBookingNewCreditCardBindingImpl;
import com.weltatix.mobile.databinding.FrBookingPaymentFailBindingImpl;
import com.weltatix.mobile.databinding.FrBookingPaypalBindingImpl;
import com.weltatix.mobile.databinding.FrBookingPickCreditCardBindingImpl;
import com.weltatix.mobile.databinding.FrBookingPickPassengerBindingImpl;
import com.weltatix.mobile.databinding.FrBookingPickPaymentMethodBindingImpl;
import com.weltatix.mobile.databinding.FrBookingSadadBindingImpl;
import com.weltatix.mobile.databinding.FrBookingShetabBindingImpl;
import com.weltatix.mobile.databinding.FrBookingSofortBindingImpl;
import com.weltatix.mobile.databinding.FrBookingSummaryBindingImpl;
import com.weltatix.mobile.databinding.FrBookingSummaryMulticityBindingImpl;
import com.weltatix.mobile.databinding.FrBookingUnionPayBindingImpl;
import com.weltatix.mobile.databinding.FrBuyMilesBindingImpl;
import com.weltatix.mobile.databinding.FrCheckAllPassengersBindingImpl;
import com.weltatix.mobile.databinding.FrCheckInSummaryBindingImpl;
import com.weltatix.mobile.databinding.FrCheckinAgencyPnrBindingImpl;
import com.weltatix.mobile.databinding.FrCheckinBaggageOptionBindingImpl;
import com.weltatix.mobile.databinding.FrCheckinBoardingPassBindingImpl;
import com.weltatix.mobile.databinding.FrCheckinBoardingPassItemBindingImpl;
import com.weltatix.mobile.databinding.FrCheckinPassengerDetailBindingImpl;
import com.weltatix.mobile.databinding.FrCheckinPnrBindingImpl;
import com.weltatix.mobile.databinding.FrCheckinYourFlightsBindingImpl;
import com.weltatix.mobile.databinding.FrCipSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrCreateWalletBindingImpl;
import com.weltatix.mobile.databinding.FrCurrencySelectionBindingImpl;
import com.weltatix.mobile.databinding.FrDeleteAccountBindingImpl;
import com.weltatix.mobile.databinding.FrDigitalCardBindingImpl;
import com.weltatix.mobile.databinding.FrDomesticBaggageQuestionsBindingImpl;
import com.weltatix.mobile.databinding.FrDomesticFlightSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrDomesticPassengerSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrDomesticSeatSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrElitePlusUpgradeGiftBindingImpl;
import com.weltatix.mobile.databinding.FrEventLogDetailsBindingImpl;
import com.weltatix.mobile.databinding.FrEventLogsBindingImpl;
import com.weltatix.mobile.databinding.FrExitSeatPassengerSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrExtraBaggageSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrFaceScanBindingImpl;
import com.weltatix.mobile.databinding.FrFareRulesDialogBindingImpl;
import com.weltatix.mobile.databinding.FrFareRulesDomesticDialogBindingImpl;
import com.weltatix.mobile.databinding.FrFareRulesReissueInternationalDialogBindingImpl;
import com.weltatix.mobile.databinding.FrFlightDetailDialogBindingImpl;
import com.weltatix.mobile.databinding.FrFlightDetailFlightpagerBindingImpl;
import com.weltatix.mobile.databinding.FrFlightDetailTabHeaderBindingImpl;
import com.weltatix.mobile.databinding.FrFlightstatusAirportBindingImpl;
import com.weltatix.mobile.databinding.FrFlightstatusFlightdetailBindingImpl;
import com.weltatix.mobile.databinding.FrFlightstatusRouteBindingImpl;
import com.weltatix.mobile.databinding.FrFullRefundThankYouBindingImpl;
import com.weltatix.mobile.databinding.FrGiftMilesLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrHelpBaggageBindingImpl;
import com.weltatix.mobile.databinding.FrHelpBaggageTrackingBindingImpl;
import com.weltatix.mobile.databinding.FrHelpBaggageTrackingInfoBindingImpl;
import com.weltatix.mobile.databinding.FrHelpBaggageTrackingViewpagerpageBindingImpl;
import com.weltatix.mobile.databinding.FrHelpDashboardBindingImpl;
import com.weltatix.mobile.databinding.FrHelpWebPageBindingImpl;
import com.weltatix.mobile.databinding.FrHistogramBindingImpl;
import com.weltatix.mobile.databinding.FrHotelDashboardBindingImpl;
import com.weltatix.mobile.databinding.FrInstallAppBindingImpl;
import com.weltatix.mobile.databinding.FrInsuranceXcoverDetailsBindingImpl;
import com.weltatix.mobile.databinding.FrIrrEmdListInfoDialogBindingImpl;
import com.weltatix.mobile.databinding.FrKycInstructionsBindingImpl;
import com.weltatix.mobile.databinding.FrKycScanNfcWelcomeBindingImpl;
import com.weltatix.mobile.databinding.FrKycSelectDocBindingImpl;
import com.weltatix.mobile.databinding.FrKycThankYouBindingImpl;
import com.weltatix.mobile.databinding.FrKycWelcomeBindingImpl;
import com.weltatix.mobile.databinding.FrLeftMenuBindingImpl;
import com.weltatix.mobile.databinding.FrLoginSigninBindingImpl;
import com.weltatix.mobile.databinding.FrLoginSignupBindingImpl;
import com.weltatix.mobile.databinding.FrMileStatementEarnedBindingImpl;
import com.weltatix.mobile.databinding.FrMileStatementSpentBindingImpl;
import com.weltatix.mobile.databinding.FrMileTransferLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrMilesActivateBindingImpl;
import com.weltatix.mobile.databinding.FrMilesAwardTicketBindingImpl;
import com.weltatix.mobile.databinding.FrMilesBindingImpl;
import com.weltatix.mobile.databinding.FrMilesCalculatorBindingImpl;
import com.weltatix.mobile.databinding.FrMilesCalculatorDetailBindingImpl;
import com.weltatix.mobile.databinding.FrMilesCampaignItemLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrMilesCampaignLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrMilesCampaignTopItemLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrMilesCardDetailBindingImpl;
import com.weltatix.mobile.databinding.FrMilesEditAddressBindingImpl;
import com.weltatix.mobile.databinding.FrMilesEliteCardBindingImpl;
import com.weltatix.mobile.databinding.FrMilesFlightSearchBindingImpl;
import com.weltatix.mobile.databinding.FrMilesInvitedFriendsBindingImpl;
import com.weltatix.mobile.databinding.FrMilesLevelBenefitItemBindingImpl;
import com.weltatix.mobile.databinding.FrMilesLevelBenefitsBindingImpl;
import com.weltatix.mobile.databinding.FrMilesLevelHistoryBindingImpl;
import com.weltatix.mobile.databinding.FrMilesLoginMyTripsBindingImpl;
import com.weltatix.mobile.databinding.FrMilesMileTransactionsBindingImpl;
import com.weltatix.mobile.databinding.FrMilesMilesConverterBindingImpl;
import com.weltatix.mobile.databinding.FrMilesMilesRewardProgramsBindingImpl;
import com.weltatix.mobile.databinding.FrMilesPaymentDetailBindingImpl;
import com.weltatix.mobile.databinding.FrMilesProtectBindingImpl;
import com.weltatix.mobile.databinding.FrMilesPurchasingBindingImpl;
import com.weltatix.mobile.databinding.FrMilesReplacementCardBindingImpl;
import com.weltatix.mobile.databinding.FrMilesSaveMileBindingImpl;
import com.weltatix.mobile.databinding.FrMilesStatementBindingImpl;
import com.weltatix.mobile.databinding.FrMilesSummaryBindingImpl;
import com.weltatix.mobile.databinding.FrMilesTransactionMissingMilesBindingImpl;
import com.weltatix.mobile.databinding.FrMilesTransferBindingImpl;
import com.weltatix.mobile.databinding.FrMilesUpgradeBindingImpl;
import com.weltatix.mobile.databinding.FrMilesYouAndFriendsBindingImpl;
import com.weltatix.mobile.databinding.FrMulticityCabinOptionBindingImpl;
import com.weltatix.mobile.databinding.FrMyFlightsBindingImpl;
import com.weltatix.mobile.databinding.FrMyPastFlightsBindingImpl;
import com.weltatix.mobile.databinding.FrMySavedReservationsBindingImpl;
import com.weltatix.mobile.databinding.FrMyWalletBindingImpl;
import com.weltatix.mobile.databinding.FrNameChangePassengerBindingImpl;
import com.weltatix.mobile.databinding.FrNameChangePassengerInformationBindingImpl;
import com.weltatix.mobile.databinding.FrNameChangePassengerSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrNotificationBindingImpl;
import com.weltatix.mobile.databinding.FrNotificationSavedDevicesBindingImpl;
import com.weltatix.mobile.databinding.FrOffersActivitiesBindingImpl;
import com.weltatix.mobile.databinding.FrOffersAndDestinationsBindingImpl;
import com.weltatix.mobile.databinding.FrOffersDescriptionBindingImpl;
import com.weltatix.mobile.databinding.FrOffersFactsBindingImpl;
import com.weltatix.mobile.databinding.FrOffersHotelsBindingImpl;
import com.weltatix.mobile.databinding.FrOffersOffersBindingImpl;
import com.weltatix.mobile.databinding.FrOffersSortAndFilterBindingImpl;
import com.weltatix.mobile.databinding.FrOffersTransportBindingImpl;
import com.weltatix.mobile.databinding.FrOnboardingBindingImpl;
import com.weltatix.mobile.databinding.FrOthelloMealBindingImpl;
import com.weltatix.mobile.databinding.FrOthelloMealItemBindingImpl;
import com.weltatix.mobile.databinding.FrOthelloRestaurantListDialogBindingImpl;
import com.weltatix.mobile.databinding.FrPackageOffersBindingImpl;
import com.weltatix.mobile.databinding.FrPaidMealDetailDialogBindingImpl;
import com.weltatix.mobile.databinding.FrPaidMealSelectionDialogBindingImpl;
import com.weltatix.mobile.databinding.FrPaidMealSelectionSummaryBindingImpl;
import com.weltatix.mobile.databinding.FrPaidMealThankYouBindingImpl;
import com.weltatix.mobile.databinding.FrPartnershipsLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrPassengerCountSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrPassengerTypeBindingImpl;
import com.weltatix.mobile.databinding.FrPayTaxesWithMilesBindingImpl;
import com.weltatix.mobile.databinding.FrPaymentAddAddressDetailsBindingImpl;
import com.weltatix.mobile.databinding.FrPaymentManageBookingBindingImpl;
import com.weltatix.mobile.databinding.FrPaymentWalletBindingImpl;
import com.weltatix.mobile.databinding.FrPaypalWebPageBindingImpl;
import com.weltatix.mobile.databinding.FrPetcAvihBreedSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrPetcAvihSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrPhoneCodeBindingImpl;
import com.weltatix.mobile.databinding.FrPickInfantPassengerBindingImpl;
import com.weltatix.mobile.databinding.FrPriceBarChartBindingImpl;
import com.weltatix.mobile.databinding.FrProfileAddAddressDetailsBindingImpl;
import com.weltatix.mobile.databinding.FrProfileAddNewCompanionsBindingImpl;
import com.weltatix.mobile.databinding.FrProfileApisBindingImpl;
import com.weltatix.mobile.databinding.FrProfileBindingImpl;
import com.weltatix.mobile.databinding.FrProfileBkmexpressBindingImpl;
import com.weltatix.mobile.databinding.FrProfileChangePasswordBindingImpl;
import com.weltatix.mobile.databinding.FrProfileChangeSecurityQuestionBindingImpl;
import com.weltatix.mobile.databinding.FrProfileCompanionsBindingImpl;
import com.weltatix.mobile.databinding.FrProfileEftBindingImpl;
import com.weltatix.mobile.databinding.FrProfileIdealBindingImpl;
import com.weltatix.mobile.databinding.FrProfileIdpassBindingImpl;
import com.weltatix.mobile.databinding.FrProfileInterestBindingImpl;
import com.weltatix.mobile.databinding.FrProfileInternetbankingBindingImpl;
import com.weltatix.mobile.databinding.FrProfileKlarnaBindingImpl;
import com.weltatix.mobile.databinding.FrProfileMyinfoBindingImpl;
import com.weltatix.mobile.databinding.FrProfilePassengerDetailBindingImpl;
import com.weltatix.mobile.databinding.FrProfilePasswordBindingImpl;
import com.weltatix.mobile.databinding.FrProfilePersonalBindingImpl;
import com.weltatix.mobile.databinding.FrProfilePickCreditCardBindingImpl;
import com.weltatix.mobile.databinding.FrProfilePickPaymentMethodBindingImpl;
import com.weltatix.mobile.databinding.FrProfilePreferenceBindingImpl;
import com.weltatix.mobile.databinding.FrProfilePreferenceSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrProfileSofortBindingImpl;
import com.weltatix.mobile.databinding.FrProfileUnionPayBindingImpl;
import com.weltatix.mobile.databinding.FrProgramPartnershipCardItemLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrProgramPartnershipDetailLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrProgramPartnershipLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrProgramPartnershipMemberLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrProgramPartnershipOffersLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrPromotionCityHomeBindingImpl;
import com.weltatix.mobile.databinding.FrReceiptRequestBindingImpl;
import com.weltatix.mobile.databinding.FrRefundMethodsBindingImpl;
import com.weltatix.mobile.databinding.FrReissueAgencyBindingImpl;
import com.weltatix.mobile.databinding.FrReissueAssistanceOptionBindingImpl;
import com.weltatix.mobile.databinding.FrReissueBaggageOptionBindingImpl;
import com.weltatix.mobile.databinding.FrReissueBaseDashboardBindingImpl;
import com.weltatix.mobile.databinding.FrReissueBookingAFlightBindingImpl;
import com.weltatix.mobile.databinding.FrReissueBusinessMealBindingImpl;
import com.weltatix.mobile.databinding.FrReissueBusinessUpgradeBindingImpl;
import com.weltatix.mobile.databinding.FrReissueChangeFlightStep1BindingImpl;
import com.weltatix.mobile.databinding.FrReissueChangeFlightStep2BindingImpl;
import com.weltatix.mobile.databinding.FrReissueCipOptionBindingImpl;
import com.weltatix.mobile.databinding.FrReissueContactInformationUpdateBindingImpl;
import com.weltatix.mobile.databinding.FrReissueDashboardBindingImpl;
import com.weltatix.mobile.databinding.FrReissueDomesticChangeFlightStep2BindingImpl;
import com.weltatix.mobile.databinding.FrReissueFlightDetailBindingImpl;
import com.weltatix.mobile.databinding.FrReissueFlightSearchBindingImpl;
import com.weltatix.mobile.databinding.FrReissueFlightSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrReissueFlightSelectionNewBindingImpl;
import com.weltatix.mobile.databinding.FrReissueMealOptionBindingImpl;
import com.weltatix.mobile.databinding.FrReissuePassengerSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrReissuePassengerSelectionSummaryBindingImpl;
import com.weltatix.mobile.databinding.FrReissuePaymentDetailFlightItemBindingImpl;
import com.weltatix.mobile.databinding.FrReissuePaymentDetailPriceItemBindingImpl;
import com.weltatix.mobile.databinding.FrReissuePaymentDetailsBindingImpl;
import com.weltatix.mobile.databinding.FrReissuePetcAvihOptionBindingImpl;
import com.weltatix.mobile.databinding.FrReissueSeatOptionBindingImpl;
import com.weltatix.mobile.databinding.FrReissueSpeqOptionBindingImpl;
import com.weltatix.mobile.databinding.FrReservationInfoBindingImpl;
import com.weltatix.mobile.databinding.FrReservationOptionsBindingImpl;
import com.weltatix.mobile.databinding.FrRulesDomesticViewPagerLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrRulesViewPagerLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrScanPassportBindingImpl;
import com.weltatix.mobile.databinding.FrScanTckkBacksideBindingImpl;
import com.weltatix.mobile.databinding.FrScanTckkFrontsideBindingImpl;
import com.weltatix.mobile.databinding.FrScheduleChangeBindingImpl;
import com.weltatix.mobile.databinding.FrSeatPassengersListBindingImpl;
import com.weltatix.mobile.databinding.FrSeatRefundSummaryBindingImpl;
import com.weltatix.mobile.databinding.FrSeatRefundThankYouBindingImpl;
import com.weltatix.mobile.databinding.FrSelectAndSearchItemBindingImpl;
import com.weltatix.mobile.databinding.FrSplashBindingImpl;
import com.weltatix.mobile.databinding.FrSportEquipmentBindingImpl;
import com.weltatix.mobile.databinding.FrStarAllianceBindingImpl;
import com.weltatix.mobile.databinding.FrStatusMilesLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrStopOverDetailsBindingImpl;
import com.weltatix.mobile.databinding.FrStopOverNotAvailableBindingImpl;
import com.weltatix.mobile.databinding.FrStudentFormBindingImpl;
import com.weltatix.mobile.databinding.FrStudentFormWithFileBindingImpl;
import com.weltatix.mobile.databinding.FrTerminalListBindingImpl;
import com.weltatix.mobile.databinding.FrTerminalMapBindingImpl;
import com.weltatix.mobile.databinding.FrTrackBaggageDialogBindingImpl;
import com.weltatix.mobile.databinding.FrTutorialBindingImpl;
import com.weltatix.mobile.databinding.FrUpdateAgencyContactInfoBindingImpl;
import com.weltatix.mobile.databinding.FrUpdatePassengerInfoBindingImpl;
import com.weltatix.mobile.databinding.FrVoucherQueueBindingImpl;
import com.weltatix.mobile.databinding.FrVoucherUpgradeBindingImpl;
import com.weltatix.mobile.databinding.FrWalletDetailsBindingImpl;
import com.weltatix.mobile.databinding.FrWalletPaymentMethodBindingImpl;
import com.weltatix.mobile.databinding.FrWalletSortAndFilterBindingImpl;
import com.weltatix.mobile.databinding.FrWifiAirplaneWebViewBindingImpl;
import com.weltatix.mobile.databinding.FrWifiAuthRequiredBindingImpl;
import com.weltatix.mobile.databinding.FrWifiConnectBindingImpl;
import com.weltatix.mobile.databinding.FrWifiConnectedBindingImpl;
import com.weltatix.mobile.databinding.FrWifiConnectionFailedBindingImpl;
import com.weltatix.mobile.databinding.FrWifiFlightInformationRequiredBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubAgreementBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubCardAdvantagePageBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubFirstPageBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubInfoScreenBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubPromotionCodesBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubSecondPageBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubThirdPageBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubWebDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemActionBuyBaggageBindingImpl;
import com.weltatix.mobile.databinding.ItemAdditionalServicesSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemAgencyContactInfoBindingImpl;
import com.weltatix.mobile.databinding.ItemAirportLoungeHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryDetailBaggageHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryDetailInsuranceFareBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryDetailPackageOfferBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryHorizontalDividerBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryInsuranceDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryOrderedFlightHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryOrderedFlightHeaderNewBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryPassengerBaggageDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryPassengerPaidMealDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryPassengerPetcAvihBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryPassengerSeatBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryPassengerSpeqDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemAwardBrandListBindingImpl;
import com.weltatix.mobile.databinding.ItemBagDropShortcutBindingImpl;
import com.weltatix.mobile.databinding.ItemBaggageTypeInfoBindingImpl;
import com.weltatix.mobile.databinding.ItemBaggageTypeSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemBookingFlightSearchCabinItemBindingBindingImpl;
import com.weltatix.mobile.databinding.ItemBookingFlightSearchDomesticBindingImpl;
import com.weltatix.mobile.databinding.ItemBookingFlightSearchFlightDetailCommonBindingBindingImpl;
import com.weltatix.mobile.databinding.ItemBrandListBindingImpl;
import com.weltatix.mobile.databinding.ItemCheckAllPassengerSurnameBindingImpl;
import com.weltatix.mobile.databinding.ItemCipBindingImpl;
import com.weltatix.mobile.databinding.ItemCipInfoBindingImpl;
import com.weltatix.mobile.databinding.ItemCipInfoDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemCompanionOnboardingBindingImpl;
import com.weltatix.mobile.databinding.ItemDividerGrayDarkBindingImpl;
import com.weltatix.mobile.databinding.ItemDomesticReissueFlightAdapterBindingImpl;
import com.weltatix.mobile.databinding.ItemExtraBaggageInfoBindingImpl;
import com.weltatix.mobile.databinding.ItemFareRulesBrandHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemFareRulesHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemFareRulesIconBindingImpl;
import com.weltatix.mobile.databinding.ItemFareRulesInfoBindingImpl;
import com.weltatix.mobile.databinding.ItemFareRulesItemHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemFareRulesPriceBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightPortsBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightSearchInternationalBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightSegmentBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightSegmentDarkBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightSegmentHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightSsrPaidMealBindingImpl;
import com.weltatix.mobile.databinding.ItemHelpMenuBindingImpl;
import com.weltatix.mobile.databinding.ItemInternationalBrandListBindingImpl;
import com.weltatix.mobile.databinding.ItemInternationalBrandpackageinfoBindingImpl;
import com.weltatix.mobile.databinding.ItemInviteFriendsBindingImpl;
import com.weltatix.mobile.databinding.ItemIrrEmdInfoBindingImpl;
import com.weltatix.mobile.databinding.ItemMealSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemMsCardInfoForegroundBindingImpl;
import com.weltatix.mobile.databinding.ItemOptionBaggageDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemOptionCmOffersBindingImpl;
import com.weltatix.mobile.databinding.ItemOverWeightSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemPackageOffersDetailListInnerItemBindingImpl;
import com.weltatix.mobile.databinding.ItemPackageOffersDetailListItemBindingImpl;
import com.weltatix.mobile.databinding.ItemPaidMealSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemPassengerAdditionalServicesDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemPassengerBaggageDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemPassengerHesCodeBindingImpl;
import com.weltatix.mobile.databinding.ItemPassengerNameChangeBindingImpl;
import com.weltatix.mobile.databinding.ItemPassengerSeatDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemPassengerSeatRefundBindingImpl;
import com.weltatix.mobile.databinding.ItemPassengerSeatSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemPaymentDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemPetcAvihAnotherSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemPetcAvihBreedSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemPetcAvihPassengerBindingImpl;
import com.weltatix.mobile.databinding.ItemPetcAvihSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemPnrBindingImpl;
import com.weltatix.mobile.databinding.ItemPriceBreakDownExpandableBindingImpl;
import com.weltatix.mobile.databinding.ItemPriceBreakDownSingleBindingImpl;
import com.weltatix.mobile.databinding.ItemPriceBreakDownSingleTitleBindingImpl;
import com.weltatix.mobile.databinding.ItemPriceBreakDownTitleBindingImpl;
import com.weltatix.mobile.databinding.ItemReceiptRequestPassengerInfoBindingImpl;
import com.weltatix.mobile.databinding.ItemReissuePassengerBindingImpl;
import com.weltatix.mobile.databinding.ItemReservationOptionDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemReservedFlightBindingImpl;
import com.weltatix.mobile.databinding.ItemRestaurantListHeaderItemBindingImpl;
import com.weltatix.mobile.databinding.ItemSavedPnrBindingImpl;
import com.weltatix.mobile.databinding.ItemSeatDetailFareBindingImpl;
import com.weltatix.mobile.databinding.ItemSeatFlightHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemSeatFlightManageBindingImpl;
import com.weltatix.mobile.databinding.ItemSeatFlightManageHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemSeatFlightManageWarningBindingImpl;
import com.weltatix.mobile.databinding.ItemSeatRefundThankYouPassengerBindingImpl;
import com.weltatix.mobile.databinding.ItemSeatSummaryFlightHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemSpeqOrderedFlightHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemSportEquipmentBindingImpl;
import com.weltatix.mobile.databinding.ItemThankYouBindingImpl;
import com.weltatix.mobile.databinding.ItemTransparentDividerBindingImpl;
import com.weltatix.mobile.databinding.ItemUpgradeGiftRightBindingImpl;
import com.weltatix.mobile.databinding.ItemVoucherFlightBindingImpl;
import com.weltatix.mobile.databinding.ItemVoucherFlightSegmentBindingImpl;
import com.weltatix.mobile.databinding.ItemVoucherGroupBindingImpl;
import com.weltatix.mobile.databinding.ItemVoucherQueueCompletedBindingImpl;
import com.weltatix.mobile.databinding.ItemWalletCreditCardBindingImpl;
import com.weltatix.mobile.databinding.ItemWhatsappStickerBindingImpl;
import com.weltatix.mobile.databinding.LayoutAgencyAddPassengerBindingImpl;
import com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBindingImpl;
import com.weltatix.mobile.databinding.LayoutEngineButtonBindingImpl;
import com.weltatix.mobile.databinding.LayoutNextFlightCheckInBindingImpl;
import com.weltatix.mobile.databinding.LayoutRequestReceiptPopupBindingImpl;
import com.weltatix.mobile.databinding.LayoutSeatPriceBindingImpl;
import com.weltatix.mobile.databinding.LayoutThankYouHeaderBindingImpl;
import com.weltatix.mobile.databinding.LayoutWebviewZoomControlBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesBaevisaBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesBaggageBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesCiploungeBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesInsuranceBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesPackageoffersBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesPaidmealBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesPetcBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesReservationBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesSeatBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesSpeqBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterBrandRulesBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterCreditCardBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterFareRulesIconBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterFareRulesPriceBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterMiniRulesBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterNotificationItemBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterPassengerChangeNameInformationsBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterReissueFlightDetailBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterReissueFlightSelectionBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterReissuePassengerAssistanceBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterReissuePassengerMealBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterReissueSeatOptionFlightBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterReissueTravelerPassengerBindingImpl;
import com.weltatix.mobile.databinding.ListCheckinOfferItemBindingImpl;
import com.weltatix.mobile.databinding.SpinnerItemNormalBlueBackgroundBindingImpl;
import com.weltatix.mobile.databinding.YouthClubPromotionCodeItemBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One int constant per layout, numbered 1 through 253 with no gaps and no value used twice. The
 * fields are declared in alphabetical order of their names, but the numbers do not follow that
 * order. The value is what identifies a layout, so reordering the fields changes nothing, while
 * renumbering changes which layout a number refers to.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1; no constant here uses 0.
   */
  private static final int LAYOUT_ACBASE = 1;

  private static final int LAYOUT_ACCHECKINSMARTENGINE = 2;

  private static final int LAYOUT_ACCOMPANIONONBOARDING = 3;

  private static final int LAYOUT_ACCUSTOMSCANNER = 4;

  private static final int LAYOUT_ACIFE = 5;

  private static final int LAYOUT_ACMAIN = 6;

  private static final int LAYOUT_ACSPLASH = 7;

  private static final int LAYOUT_BSANCILLARYDETAIL = 8;

  private static final int LAYOUT_BSASYOUWISH = 9;

  private static final int LAYOUT_BSBAGDROPSHORTCUT = 10;

  private static final int LAYOUT_BSBIOCONSENTCOMPLETED = 11;

  private static final int LAYOUT_BSCHANGEPASSWORD = 12;

  private static final int LAYOUT_BSCONTACTINFORMATIONUPDATE = 13;

  private static final int LAYOUT_BSECOEXTRABRANDUPGRADE = 14;

  private static final int LAYOUT_BSFORGOTACCOUNTINFOLAYOUT = 15;

  private static final int LAYOUT_BSFORGOTMSNUMBERLAYOUT = 16;

  private static final int LAYOUT_BSFORGOTPASSWORD = 17;

  private static final int LAYOUT_BSMEALSELECTION = 18;

  private static final int LAYOUT_BSNAMECHANGEPASSENGERAPPROVAL = 19;

  private static final int LAYOUT_BSNAMECHANGEPASSENGERERROR = 20;

  private static final int LAYOUT_BSNAMECHANGEPASSENGERSUCCESS = 21;

  private static final int LAYOUT_BSNFCSCANCOMPLETED = 22;

  private static final int LAYOUT_BSNFCSCANREADY = 23;

  private static final int LAYOUT_BSNFCSCANNING = 24;

  private static final int LAYOUT_BSPACKAGEOFFER = 25;

  private static final int LAYOUT_BSPETCAVIHSELECTION = 26;

  private static final int LAYOUT_BSPETCAVIHSELECTIONCALCULATOR = 27;

  private static final int LAYOUT_BSPETCAVIHSELECTIONFORBIDDENLIST = 28;

  private static final int LAYOUT_BSPRIVACY = 29;

  private static final int LAYOUT_BSPRIVACYSETTINGS = 30;

  private static final int LAYOUT_BSRESERVATIONDETAIL = 31;

  private static final int LAYOUT_BSSPORTEQUIPMENTSELECTION = 32;

  private static final int LAYOUT_BSUPGRADEQUEUE = 33;

  private static final int LAYOUT_BSUPGRADEQUEUECOMPLETED = 34;

  private static final int LAYOUT_BSVOUCHERABOUT = 35;

  private static final int LAYOUT_BSVOUCHERERROR = 36;

  private static final int LAYOUT_BSVOUCHERTHANKYOU = 37;

  private static final int LAYOUT_BSWALLETCREATE = 38;

  private static final int LAYOUT_BSWARNING = 39;

  private static final int LAYOUT_BSYOUTHCLUBCONDITION = 40;

  private static final int LAYOUT_CLPACKAGEOFFERS = 41;

  private static final int LAYOUT_CVBOOKINGDATE = 42;

  private static final int LAYOUT_CVHOTELRIGHT = 43;

  private static final int LAYOUT_CVRECEIPTCUSTOMTOAST = 44;

  private static final int LAYOUT_CVREISSUEFLIGHTSELECTIONROW = 45;

  private static final int LAYOUT_DATEPICKERBOTTOMDIALOG = 46;

  private static final int LAYOUT_DEFAULTCALENDARDAYLAYOUT = 47;

  private static final int LAYOUT_DEFAULTCALENDARDAYTITLESCONTAINER = 48;

  private static final int LAYOUT_DGBOOKINGEDITPASSENGER = 49;

  private static final int LAYOUT_DGCVCINFO = 50;

  private static final int LAYOUT_DGFORGOTPASSWORD = 51;

  private static final int LAYOUT_DGMINIRULESREISSUEINTERNATIONAL = 52;

  private static final int LAYOUT_DGSEATPRICE = 53;

  private static final int LAYOUT_FORGOTPASSWORDCONTACTSELECTIONLAYOUT = 54;

  private static final int LAYOUT_FRACCOUNTACTIVITIES = 55;

  /**
   * This is 57, and LAYOUT_FRADDPASSENGERTYPE two fields below holds 56. Swapping the two values
   * to match declaration order would make each number point at the other layout.
   */
  private static final int LAYOUT_FRADDITIONALSERVICESNEW = 57;

  private static final int LAYOUT_FRADDNEWPASSENGER = 58;

  /**
   * 56 fills the slot between LAYOUT_FRACCOUNTACTIVITIES (55) and LAYOUT_FRADDITIONALSERVICESNEW
   * (57), so the run 55..58 has no gap.
   */
  private static final int LAYOUT_FRADDPASSENGERTYPE = 56;

  private static final int LAYOUT_FRADVANZIACARD = 59;

  private static final int LAYOUT_FRAIRPORTSELECTION = 60;

  private static final int LAYOUT_FRAMERICANCARD = 61;

  private static final int LAYOUT_FRANCILLARYFLIGHTSELECTION = 62;

  private static final int LAYOUT_FRAPISADDITIONALINFO = 63;

  private static final int LAYOUT_FRAPISINFANTINFO = 64;

  private static final int LAYOUT_FRAPISPASSENGERINFO = 65;

  private static final int LAYOUT_FRAPISPERSONALINFO = 66;

  private static final int LAYOUT_FRASSISTANCESELECTIONDIALOG = 67;

  private static final int LAYOUT_FRATTENTIONS = 68;

  private static final int LAYOUT_FRATTENTIONSROMANIA = 69;

  private static final int LAYOUT_FRAWARDMILECONFIRMATION = 70;

  private static final int LAYOUT_FRBAEVISADETAILDIALOG = 71;

  private static final int LAYOUT_FRBAEVISAINFODIALOG = 72;

  private static final int LAYOUT_FRBAGGAGETYPESELECTION = 73;

  private static final int LAYOUT_FRBIOPASSCONSENT = 74;

  private static final int LAYOUT_FRBOARDINGPASSQRCODE = 75;

  private static final int LAYOUT_FRBOOKINGADDCONTACTINFO = 76;

  private static final int LAYOUT_FRBOOKINGALIPAY = 77;

  private static final int LAYOUT_FRBOOKINGBKM = 78;

  private static final int LAYOUT_FRBOOKINGCARDDETAIL = 79;

  private static final int LAYOUT_FRBOOKINGCASHANDMILES = 80;

  private static final int LAYOUT_FRBOOKINGDASHBOARD = 81;

  private static final int LAYOUT_FRBOOKINGDOMESTICFLIGHTSEARCH = 82;

  private static final int LAYOUT_FRBOOKINGEDITCONTACTINFO = 83;

  private static final int LAYOUT_FRBOOKINGEFT = 84;

  private static final int LAYOUT_FRBOOKINGFILTERANDSORT = 85;

  private static final int LAYOUT_FRBOOKINGFLIGHTMATRIX = 86;

  private static final int LAYOUT_FRBOOKINGFLYNOWPAYLATER = 87;

  private static final int LAYOUT_FRBOOKINGGIFTCARD = 88;

  private static final int LAYOUT_FRBOOKINGGOOGLEPAY = 89;

  private static final int LAYOUT_FRBOOKINGIDEALBANK = 90;

  private static final int LAYOUT_FRBOOKINGINTERNATIONALFLIGHTSEARCH = 91;

  private static final int LAYOUT_FRBOOKINGINTERNETBANKING = 92;

  private static final int LAYOUT_FRBOOKINGKLARNA = 93;

  private static final int LAYOUT_FRBOOKINGKNET = 94;

  private static final int LAYOUT_FRBOOKINGMULTICITY = 95;

  private static final int LAYOUT_FRBOOKINGMULTICITYCABINOPTION = 96;

  private static final int LAYOUT_FRBOOKINGMULTICITYPNRVIEWPAGER = 97;

  private static final int LAYOUT_FRBOOKINGMULTICITYPORTSELECTION = 98;

  private static final int LAYOUT_FRBOOKINGMULTICITYSUMMARYTOPSECTION = 99;

  private static final int LAYOUT_FRBOOKINGMULTICITYINTERNATIONALFLIGHTSEARCH = 100;

  private static final int LAYOUT_FRBOOKINGNEWCREDITCARD = 101;

  private static final int LAYOUT_FRBOOKINGPAYMENTFAIL = 102;

  private static final int LAYOUT_FRBOOKINGPAYPAL = 103;

  private static final int LAYOUT_FRBOOKINGPICKCREDITCARD = 104;

  private static final int LAYOUT_FRBOOKINGPICKPASSENGER = 105;

  private static final int LAYOUT_FRBOOKINGPICKPAYMENTMETHOD = 106;

  private static final int LAYOUT_FRBOOKINGSADAD = 107;

  private static final int LAYOUT_FRBOOKINGSHETAB = 108;

  private static final int LAYOUT_FRBOOKINGSOFORT = 109;

  private static final int LAYOUT_FRBOOKINGSUMMARY = 110;

  private static final int LAYOUT_FRBOOKINGSUMMARYMULTICITY = 111;

  private static final int LAYOUT_FRBOOKINGUNIONPAY = 112;

  private static final int LAYOUT_FRBUYMILES = 113;

  private static final int LAYOUT_FRCHECKALLPASSENGERS = 114;

  /**
   * 115 is skipped here because LAYOUT_FRCHECKINSUMMARY, declared further down, holds it.
   */
  private static final int LAYOUT_FRCHECKINAGENCYPNR = 116;

  private static final int LAYOUT_FRCHECKINBAGGAGEOPTION = 117;

  private static final int LAYOUT_FRCHECKINBOARDINGPASS = 118;

  private static final int LAYOUT_FRCHECKINBOARDINGPASSITEM = 119;

  private static final int LAYOUT_FRCHECKINPASSENGERDETAIL = 120;

  private static final int LAYOUT_FRCHECKINPNR = 121;

  /**
   * 115 sits between LAYOUT_FRCHECKALLPASSENGERS (114) and LAYOUT_FRCHECKINAGENCYPNR (116), so
   * 114..122 has no gap even though it is declared after them.
   */
  private static final int LAYOUT_FRCHECKINSUMMARY = 115;

  private static final int LAYOUT_FRCHECKINYOURFLIGHTS = 122;

  private static final int LAYOUT_FRCIPSELECTION = 123;

  private static final int LAYOUT_FRCREATEWALLET = 124;

  private static final int LAYOUT_FRCURRENCYSELECTION = 125;

  private static final int LAYOUT_FRDELETEACCOUNT = 126;

  private static final int LAYOUT_FRDIGITALCARD = 127;

  private static final int LAYOUT_FRDOMESTICBAGGAGEQUESTIONS = 128;

  private static final int LAYOUT_FRDOMESTICFLIGHTSELECTION = 129;

  private static final int LAYOUT_FRDOMESTICPASSENGERSELECTION = 130;

  private static final int LAYOUT_FRDOMESTICSEATSELECTION = 131;

  private static final int LAYOUT_FRELITEPLUSUPGRADEGIFT = 132;

  private static final int LAYOUT_FREVENTLOGDETAILS = 133;

  private static final int LAYOUT_FREVENTLOGS = 134;

  private static final int LAYOUT_FREXITSEATPASSENGERSELECTION = 135;

  private static final int LAYOUT_FREXTRABAGGAGESELECTION = 136;

  private static final int LAYOUT_FRFACESCAN = 137;

  private static final int LAYOUT_FRFARERULESDIALOG = 138;

  private static final int LAYOUT_FRFARERULESDOMESTICDIALOG = 139;

  private static final int LAYOUT_FRFARERULESREISSUEINTERNATIONALDIALOG = 140;

  private static final int LAYOUT_FRFLIGHTDETAILDIALOG = 141;

  private static final int LAYOUT_FRFLIGHTDETAILFLIGHTPAGER = 142;

  private static final int LAYOUT_FRFLIGHTDETAILTABHEADER = 143;

  private static final int LAYOUT_FRFLIGHTSTATUSAIRPORT = 144;

  private static final int LAYOUT_FRFLIGHTSTATUSFLIGHTDETAIL = 145;

  private static final int LAYOUT_FRFLIGHTSTATUSROUTE = 146;

  private static final int LAYOUT_FRFULLREFUNDTHANKYOU = 147;

  private static final int LAYOUT_FRGIFTMILESLAYOUT = 148;

  private static final int LAYOUT_FRHELPBAGGAGE = 149;

  private static final int LAYOUT_FRHELPBAGGAGETRACKING = 150;

  private static final int LAYOUT_FRHELPBAGGAGETRACKINGINFO = 151;

  private static final int LAYOUT_FRHELPBAGGAGETRACKINGVIEWPAGERPAGE = 152;

  private static final int LAYOUT_FRHELPDASHBOARD = 153;

  private static final int LAYOUT_FRHELPWEBPAGE = 154;

  private static final int LAYOUT_FRHISTOGRAM = 155;

  private static final int LAYOUT_FRHOTELDASHBOARD = 156;

  private static final int LAYOUT_FRINSTALLAPP = 157;

  private static final int LAYOUT_FRINSURANCEXCOVERDETAILS = 158;

  private static final int LAYOUT_FRIRREMDLISTINFODIALOG = 159;

  private static final int LAYOUT_FRKYCINSTRUCTIONS = 160;

  private static final int LAYOUT_FRKYCSCANNFCWELCOME = 161;

  private static final int LAYOUT_FRKYCSELECTDOC = 162;

  private static final int LAYOUT_FRKYCTHANKYOU = 163;

  private static final int LAYOUT_FRKYCWELCOME = 164;

  private static final int LAYOUT_FRLEFTMENU = 165;

  private static final int LAYOUT_FRLOGINSIGNIN = 166;

  private static final int LAYOUT_FRLOGINSIGNUP = 167;

  /**
   * 168 to 170 are skipped here. LAYOUT_FRMILESTATEMENTEARNED, LAYOUT_FRMILESTATEMENTSPENT and
   * LAYOUT_FRMILETRANSFERLAYOUT, declared below, hold them. A number that looks free in this
   * stretch is already taken.
   */
  private static final int LAYOUT_FRMILES = 171;

  private static final int LAYOUT_FRMILESACTIVATE = 172;

  private static final int LAYOUT_FRMILESAWARDTICKET = 173;

  private static final int LAYOUT_FRMILESCALCULATOR = 174;

  private static final int LAYOUT_FRMILESCALCULATORDETAIL = 175;

  private static final int LAYOUT_FRMILESCAMPAIGNITEMLAYOUT = 176;

  private static final int LAYOUT_FRMILESCAMPAIGNLAYOUT = 177;

  private static final int LAYOUT_FRMILESCAMPAIGNTOPITEMLAYOUT = 178;

  private static final int LAYOUT_FRMILESCARDDETAIL = 179;

  private static final int LAYOUT_FRMILESEDITADDRESS = 180;

  private static final int LAYOUT_FRMILESELITECARD = 181;

  private static final int LAYOUT_FRMILESFLIGHTSEARCH = 182;

  private static final int LAYOUT_FRMILESINVITEDFRIENDS = 183;

  private static final int LAYOUT_FRMILESLEVELBENEFITITEM = 184;

  private static final int LAYOUT_FRMILESLEVELBENEFITS = 185;

  private static final int LAYOUT_FRMILESLEVELHISTORY = 186;

  private static final int LAYOUT_FRMILESLOGINMYTRIPS = 187;

  /**
   * 188 is skipped here because LAYOUT_FRMILESMILETRANSACTIONS, two fields down, holds it.
   */
  private static final int LAYOUT_FRMILESMILESCONVERTER = 189;

  private static final int LAYOUT_FRMILESMILESREWARDPROGRAMS = 190;

  /**
   * 188 is declared after 189 and 190, so 187..191 has no gap.
   */
  private static final int LAYOUT_FRMILESMILETRANSACTIONS = 188;

  private static final int LAYOUT_FRMILESPAYMENTDETAIL = 191;

  private static final int LAYOUT_FRMILESPROTECT = 192;

  private static final int LAYOUT_FRMILESPURCHASING = 193;

  private static final int LAYOUT_FRMILESREPLACEMENTCARD = 194;

  private static final int LAYOUT_FRMILESSAVEMILE = 195;

  private static final int LAYOUT_FRMILESSTATEMENT = 196;

  private static final int LAYOUT_FRMILESSUMMARY = 197;

  /**
   * 168 and 169 are declared between 197 and 198. The alphabetical name order puts them here, not
   * their value.
   */
  private static final int LAYOUT_FRMILESTATEMENTEARNED = 168;

  private static final int LAYOUT_FRMILESTATEMENTSPENT = 169;

  private static final int LAYOUT_FRMILESTRANSACTIONMISSINGMILES = 198;

  private static final int LAYOUT_FRMILESTRANSFER = 199;

  private static final int LAYOUT_FRMILESUPGRADE = 200;

  private static final int LAYOUT_FRMILESYOUANDFRIENDS = 201;

  /**
   * 170 finishes the run 168..170 left open before LAYOUT_FRMILES (171).
   */
  private static final int LAYOUT_FRMILETRANSFERLAYOUT = 170;

  private static final int LAYOUT_FRMULTICITYCABINOPTION = 202;

  private static final int LAYOUT_FRMYFLIGHTS = 203;

  private static final int LAYOUT_FRMYPASTFLIGHTS = 204;

  private static final int LAYOUT_FRMYSAVEDRESERVATIONS = 205;

  private static final int LAYOUT_FRMYWALLET = 206;

  private static final int LAYOUT_FRNAMECHANGEPASSENGER = 207;

  private static final int LAYOUT_FRNAMECHANGEPASSENGERINFORMATION = 208;

  private static final int LAYOUT_FRNAMECHANGEPASSENGERSELECTION = 209;

  private static final int LAYOUT_FRNOTIFICATION = 210;

  private static final int LAYOUT_FRNOTIFICATIONSAVEDDEVICES = 211;

  private static final int LAYOUT_FROFFERSACTIVITIES = 212;

  private static final int LAYOUT_FROFFERSANDDESTINATIONS = 213;

  private static final int LAYOUT_FROFFERSDESCRIPTION = 214;

  private static final int LAYOUT_FROFFERSFACTS = 215;

  private static final int LAYOUT_FROFFERSHOTELS = 216;

  private static final int LAYOUT_FROFFERSOFFERS = 217;

  private static final int LAYOUT_FROFFERSSORTANDFILTER = 218;

  private static final int LAYOUT_FROFFERSTRANSPORT = 219;

  private static final int LAYOUT_FRONBOARDING = 220;

  private static final int LAYOUT_FROTHELLOMEAL = 221;

  private static final int LAYOUT_FROTHELLOMEALITEM = 222;

  private static final int LAYOUT_FROTHELLORESTAURANTLISTDIALOG = 223;

  private static final int LAYOUT_FRPACKAGEOFFERS = 224;

  private static final int LAYOUT_FRPAIDMEALDETAILDIALOG = 225;

  private static final int LAYOUT_FRPAIDMEALSELECTIONDIALOG = 226;

  private static final int LAYOUT_FRPAIDMEALSELECTIONSUMMARY = 227;

  private static final int LAYOUT_FRPAIDMEALTHANKYOU = 228;

  private static final int LAYOUT_FRPARTNERSHIPSLAYOUT = 229;

  private static final int LAYOUT_FRPASSENGERCOUNTSELECTION = 230;

  private static final int LAYOUT_FRPASSENGERTYPE = 231;

  /**
   * 232 is skipped here because LAYOUT_FRPAYTAXESWITHMILES, declared further down, holds it.
   */
  private static final int LAYOUT_FRPAYMENTADDADDRESSDETAILS = 233;

  private static final int LAYOUT_FRPAYMENTMANAGEBOOKING = 234;

  private static final int LAYOUT_FRPAYMENTWALLET = 235;

  private static final int LAYOUT_FRPAYPALWEBPAGE = 236;

  /**
   * 232 sits between LAYOUT_FRPASSENGERTYPE (231) and LAYOUT_FRPAYMENTADDADDRESSDETAILS (233).
   */
  private static final int LAYOUT_FRPAYTAXESWITHMILES = 232;

  private static final int LAYOUT_FRPETCAVIHBREEDSELECTION = 237;

  private static final int LAYOUT_FRPETCAVIHSELECTION = 238;

  private static final int LAYOUT_FRPHONECODE = 239;

  private static final int LAYOUT_FRPICKINFANTPASSENGER = 240;

  private static final int LAYOUT_FRPRICEBARCHART = 241;

  private static final int LAYOUT_FRPROFILE = 242;

  private static final int LAYOUT_FRPROFILEADDADDRESSDETAILS = 243;

  private static final int LAYOUT_FRPROFILEADDNEWCOMPANIONS = 244;

  private static final int LAYOUT_FRPROFILEAPIS = 245;

  private static final int LAYOUT_FRPROFILEBKMEXPRESS = 246;

  private static final int LAYOUT_FRPROFILECHANGEPASSWORD = 247;

  private static final int LAYOUT_FRPROFILECHANGESECURITYQUESTION = 248;

  private static final int LAYOUT_FRPROFILECOMPANIONS = 249;

  private static final int LAYOUT_FRPROFILEEFT = 250;

  private static final int LAYOUT_FRPROFILEIDEAL = 251;

  private static final int LAYOUT_FRPROFILEIDPASS = 252;

  /**
   * 253 is the highest value in the class. A new constant needs a value no other field uses; the
   * next one after this is 254. Checking only neighbouring lines is not enough, because several
   * lower numbers sit far from their neighbours in declaration order.
   */
  private static final int LAYOUT_FRPROFILEINTEREST = 253;

  /**
   * Holds a static lookup table that maps each layout resource id to its
   * internal layout index.
   */
  /**
   * The initial capacity of 479 equals the number of put calls below, and the last index is also
   * 479, so the backing arrays are sized once and never grow during class setup. An entry added
   * past 479 still works, because SparseIntArray grows on that put. Keeping the capacity equal to
   * the entry count avoids that one regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(479);
  static {
      // Indexes start at 1, not 0, because SparseIntArray.get(key) returns 0 for a key that was
      // never put. A lookup that yields 0 therefore always means the layout has no entry here. It
      // can never be confused with a real entry, so no value below may be 0.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.ac_base, 1);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.ac_checkin_smart_engine, 2);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.ac_companion_onboarding, 3);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.ac_custom_scanner, 4);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.ac_ife, 5);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.ac_main, 6);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.ac_splash, 7);

      // The bs_ layouts take indexes 8 to 40, so 40 − 8 + 1 = 33 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_ancillary_detail, 8);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_as_you_wish, 9);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_bag_drop_shortcut, 10);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_bio_consent_completed, 11);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_change_password, 12);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_contact_information_update, 13);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_ecoextra_brand_upgrade, 14);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_forgot_account_info_layout, 15);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_forgot_ms_number_layout, 16);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_forgot_password, 17);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_meal_selection, 18);

      // The three bs_name_change_passenger_ layouts are consecutive at 19, 20 and 21. They sort by
      // suffix: approval, error, success.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_name_change_passenger_approval, 19);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_name_change_passenger_error, 20);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_name_change_passenger_success, 21);

      // The bs_nfc_ layouts sit at 22 to 24. bs_nfc_scanning sorts after bs_nfc_scan_ready because
      // '_' (0x5F) orders before 'n' (0x6E).
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_nfc_scan_completed, 22);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_nfc_scan_ready, 23);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_nfc_scanning, 24);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_package_offer, 25);

      // The bs_petc_avih_selection layouts take 26 to 28. The base name comes first because a
      // shorter name that is a prefix sorts ahead of its extensions.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_petc_avih_selection, 26);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_petc_avih_selection_calculator, 27);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_petc_avih_selection_forbidden_list, 28);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_privacy, 29);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_privacy_settings, 30);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_reservation_detail, 31);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_sport_equipment_selection, 32);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_upgrade_queue, 33);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_upgrade_queue_completed, 34);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_voucher_about, 35);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_voucher_error, 36);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_voucher_thank_you, 37);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_wallet_create, 38);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_warning, 39);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_youth_club_condition, 40);

      // The single cl_ layout takes index 41.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.cl_package_offers, 41);

      // The cv_ layouts take 42 to 45, which is 4 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.cv_booking_date, 42);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.cv_hotel_right, 43);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.cv_receipt_custom_toast, 44);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.cv_reissue_flight_selection_row, 45);

      // date_picker_bottom_dialog takes 46. It sorts before the default_calendar_ entries because
      // 'a' orders before 'e' at the second letter.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.date_picker_bottom_dialog, 46);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.default_calendar_day_layout, 47);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.default_calendar_day_titles_container, 48);

      // The dg_ layouts take 49 to 53, which is 5 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.dg_booking_edit_passenger, 49);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.dg_cvc_info, 50);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.dg_forgot_password, 51);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.dg_mini_rules_reissue_international, 52);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.dg_seat_price, 53);

      // This single forgot_password_ layout takes 54. It sorts before every fr_ layout because 'o'
      // orders before 'r'.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.forgot_password_contact_selection_layout, 54);

      // The fr_ layouts are the largest group, taking 55 to 345, so 345 − 55 + 1 = 291 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_account_activities, 55);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_add_passenger_type, 56);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_additional_services_new, 57);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_addnewpassenger, 58);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_advanzia_card, 59);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_airport_selection, 60);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_american_card, 61);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_ancillary_flight_selection, 62);

      // The fr_apis_ layouts take 63 to 66, which is 4 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_apis_additional_info, 63);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_apis_infant_info, 64);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_apis_passenger_info, 65);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_apis_personal_info, 66);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_assistance_selection_dialog, 67);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_attentions, 68);

      // fr_attentions_romania follows fr_attentions directly, as a name extended from a shorter
      // one always does under this ordering.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_attentions_romania, 69);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_award_mile_confirmation, 70);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_bae_visa_detail_dialog, 71);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_bae_visa_info_dialog, 72);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_baggage_type_selection, 73);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_bio_pass_consent, 74);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_boarding_pass_qr_code, 75);

      // The fr_booking_ layouts take 76 to 112, so 112 − 76 + 1 = 37 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_add_contact_info, 76);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_ali_pay, 77);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_bkm, 78);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_card_detail, 79);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_cashandmiles, 80);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_dashboard, 81);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_domestic_flight_search, 82);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_edit_contact_info, 83);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_eft, 84);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_filter_and_sort, 85);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_flight_matrix, 86);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_fly_now_pay_later, 87);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_giftcard, 88);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_google_pay, 89);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_ideal_bank, 90);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_international_flight_search, 91);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_internetbanking, 92);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_klarna, 93);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_knet, 94);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_multi_city, 95);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_multi_city_cabin_option, 96);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_multi_city_pnr_view_pager, 97);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_multi_city_port_selection, 98);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_multi_city_summary_top_section, 99);

      // fr_booking_multicity_international_flight_search (100) sorts after the
      // fr_booking_multi_city_ entries (95 to 99). After the shared "multi", '_' (0x5F) orders
      // before 'c' (0x63).
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_multicity_international_flight_search, 100);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_new_credit_card, 101);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_payment_fail, 102);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_paypal, 103);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_pick_credit_card, 104);

      // fr_booking_pick_passenger_ keeps its trailing underscore as the resource name. It sorts
      // before fr_booking_pick_payment_method because 's' orders before 'y'.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_pick_passenger_, 105);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_pick_payment_method, 106);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_sadad, 107);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_shetab, 108);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_sofort, 109);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_summary, 110);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_summary_multicity, 111);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_union_pay, 112);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_buy_miles, 113);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_check_all_passengers, 114);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_check_in_summary, 115);

      // The fr_checkin_ layouts take 116 to 122, which is 7 entries. They sort after
      // fr_check_in_summary (115) because '_' orders before 'k'.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_checkin_agency_pnr, 116);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_checkin_baggage_option, 117);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_checkin_boarding_pass, 118);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_checkin_boarding_pass_item, 119);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_checkin_passenger_detail, 120);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_checkin_pnr, 121);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_checkin_your_flights, 122);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_cip_selection, 123);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_create_wallet, 124);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_currency_selection, 125);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_delete_account, 126);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_digital_card, 127);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_domestic_baggage_questions, 128);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_domestic_flight_selection, 129);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_domestic_passenger_selection, 130);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_domestic_seat_selection, 131);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_elite_plus_upgrade_gift, 132);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_event_log_details, 133);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_event_logs, 134);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_exit_seat_passenger_selection, 135);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_extra_baggage_selection, 136);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_face_scan, 137);

      // The fr_fare_rules_ layouts take 138 to 140, which is 3 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_fare_rules_dialog, 138);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_fare_rules_domestic_dialog, 139);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_fare_rules_reissue_international_dialog, 140);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_flight_detail_dialog, 141);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_flight_detail_flightpager, 142);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_flight_detail_tab_header, 143);

      // The fr_flightstatus_ layouts take 144 to 146, which is 3 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_flightstatus_airport, 144);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_flightstatus_flightdetail, 145);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_flightstatus_route, 146);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_full_refund_thank_you, 147);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_gift_miles_layout, 148);

      // The fr_help_ layouts take 149 to 154, which is 6 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_help_baggage, 149);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_help_baggage_tracking, 150);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_help_baggage_tracking_info, 151);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_help_baggage_tracking_viewpagerpage, 152);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_help_dashboard, 153);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_help_web_page, 154);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_histogram, 155);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_hotel_dashboard, 156);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_install_app, 157);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_insurance_xcover_details, 158);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_irr_emd_list_info_dialog, 159);

      // The fr_kyc_ layouts take 160 to 164, which is 5 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_kyc_instructions, 160);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_kyc_scan_nfc_welcome, 161);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_kyc_select_doc, 162);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_kyc_thank_you, 163);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_kyc_welcome, 164);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_left_menu, 165);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_login_signin, 166);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_login_signup, 167);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_mile_statement_earned, 168);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_mile_statement_spent, 169);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_mile_transfer_layout, 170);

      // The fr_miles layouts take 171 to 201, so 201 − 171 + 1 = 31 entries. The bare fr_miles
      // comes first.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles, 171);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_activate, 172);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_award_ticket, 173);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_calculator, 174);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_calculator_detail, 175);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_campaign_item_layout, 176);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_campaign_layout, 177);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_campaign_top_item_layout, 178);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_card_detail, 179);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_edit_address, 180);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_elite_card, 181);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_flight_search, 182);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_invited_friends, 183);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_level_benefit_item, 184);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_level_benefits, 185);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_level_history, 186);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_login_my_trips, 187);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_mile_transactions, 188);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_miles_converter, 189);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_miles_reward_programs, 190);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_payment_detail, 191);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_protect, 192);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_purchasing, 193);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_replacement_card, 194);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_save_mile, 195);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_statement, 196);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_summary, 197);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_transaction_missing_miles, 198);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_transfer, 199);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_upgrade, 200);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_you_and_friends, 201);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_multicity_cabin_option, 202);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_my_flights, 203);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_my_past_flights, 204);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_my_saved_reservations, 205);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_my_wallet, 206);

      // The fr_name_change_passenger layouts take 207 to 209, which is 3 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_name_change_passenger, 207);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_name_change_passenger_information, 208);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_name_change_passenger_selection, 209);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_notification, 210);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_notification_saved_devices, 211);

      // The fr_offers_ layouts take 212 to 219, which is 8 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_activities, 212);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_and_destinations, 213);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_description, 214);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_facts, 215);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_hotels, 216);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_offers, 217);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_sort_and_filter, 218);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_transport, 219);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_onboarding, 220);

      // The fr_othello_ layouts take 221 to 223, which is 3 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_othello_meal, 221);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_othello_meal_item, 222);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_othello_restaurant_list_dialog, 223);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_package_offers, 224);

      // The fr_paid_meal_ layouts take 225 to 228, which is 4 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_paid_meal_detail_dialog, 225);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_paid_meal_selection_dialog, 226);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_paid_meal_selection_summary, 227);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_paid_meal_thank_you, 228);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_partnerships_layout, 229);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_passenger_count_selection, 230);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_passenger_type, 231);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_pay_taxes_with_miles, 232);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_payment_add_address_details, 233);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_payment_manage_booking, 234);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_payment_wallet, 235);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_paypal_web_page, 236);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_petc_avih_breed_selection, 237);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_petc_avih_selection, 238);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_phone_code, 239);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_pick_infant_passenger, 240);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_price_bar_chart, 241);

      // The fr_profile layouts take 242 to 265, so 265 − 242 + 1 = 24 entries. The bare fr_profile
      // comes first.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile, 242);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_add_address_details, 243);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_add_new_companions, 244);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_apis, 245);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_bkmexpress, 246);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_change_password, 247);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_change_security_question, 248);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_companions, 249);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_eft, 250);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_ideal, 251);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_idpass, 252);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_interest, 253);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_internetbanking, 254);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_klarna, 255);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_myinfo, 256);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_passenger_detail, 257);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_password, 258);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_personal, 259);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_pick_credit_card, 260);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_pick_payment_method, 261);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_preference, 262);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_preference_selection, 263);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_sofort, 264);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_union_pay, 265);

      // The fr_program_partnership_ layouts take 266 to 270, which is 5 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_program_partnership_card_item_layout, 266);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_program_partnership_detail_layout, 267);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_program_partnership_layout, 268);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_program_partnership_member_layout, 269);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_program_partnership_offers_layout, 270);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_promotion_city_home, 271);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_receipt_request, 272);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_refund_methods, 273);

      // The fr_reissue_ layouts take 274 to 299, so 299 − 274 + 1 = 26 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_agency, 274);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_assistance_option, 275);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_baggage_option, 276);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_base_dashboard, 277);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_booking_a_flight, 278);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_business_meal, 279);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_business_upgrade, 280);

      // The two fr_reissue_change_flight_step_ entries are ordered by their trailing digit, 1 then
      // 2, at 281 and 282.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_change_flight_step_1, 281);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_change_flight_step_2, 282);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_cip_option, 283);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_contact_information_update, 284);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_dashboard, 285);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_domestic_change_flight_step_2, 286);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_flight_detail, 287);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_flight_search, 288);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_flight_selection, 289);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_flight_selection_new, 290);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_meal_option, 291);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_passenger_selection, 292);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_passenger_selection_summary, 293);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_payment_detail_flight_item, 294);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_payment_detail_price_item, 295);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_payment_details, 296);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_petc_avih_option, 297);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_seat_option, 298);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_speq_option, 299);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reservation_info, 300);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reservation_options, 301);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_rules_domestic_view_pager_layout, 302);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_rules_view_pager_layout, 303);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_scan_passport, 304);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_scan_tckk_backside, 305);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_scan_tckk_frontside, 306);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_schedule_change, 307);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_seat_passengers_list, 308);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_seat_refund_summary, 309);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_seat_refund_thank_you, 310);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_select_and_search_item, 311);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_splash, 312);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_sport_equipment, 313);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_star_alliance, 314);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_status_miles_layout, 315);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_stop_over_details, 316);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_stop_over_not_available, 317);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_student_form, 318);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_student_form_with_file, 319);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_terminal_list, 320);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_terminal_map, 321);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_track_baggage_dialog, 322);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_tutorial, 323);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_update_agency_contact_info, 324);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_update_passenger_info, 325);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_voucher_queue, 326);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_voucher_upgrade, 327);

      // The fr_wallet_ layouts take 328 to 330, which is 3 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wallet_details, 328);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wallet_payment_method, 329);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wallet_sort_and_filter, 330);

      // The fr_wifi_ layouts take 331 to 336, which is 6 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wifi_airplane_web_view, 331);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wifi_auth_required, 332);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wifi_connect, 333);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wifi_connected, 334);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wifi_connection_failed, 335);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wifi_flight_information_required, 336);

      // The fr_youth_club layouts take 337 to 345, which is 9 entries. 345 is the last fr_ index.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club, 337);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_agreement, 338);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_card_advantage_page, 339);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_first_page, 340);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_info_screen, 341);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_promotion_codes, 342);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_second_page, 343);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_third_page, 344);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_web_detail, 345);

      // The item_ layouts take 346 to 445, so 445 − 346 + 1 = 100 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_action_buy_baggage, 346);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_additional_services_selection, 347);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_agency_contact_info, 348);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_airport_lounge_header, 349);

      // The item_ancillary_ layouts take 350 to 361, which is 12 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_detail_baggage_header, 350);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_detail_insurance_fare, 351);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_detail_package_offer, 352);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_horizontal_divider, 353);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_insurance_detail, 354);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_ordered_flight_header, 355);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_ordered_flight_header_new, 356);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_passenger_baggage_detail, 357);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_passenger_paid_meal_detail, 358);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_passenger_petc_avih, 359);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_passenger_seat, 360);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_passenger_speq_detail, 361);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_award_brand_list, 362);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_bag_drop_shortcut, 363);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_baggage_type_info, 364);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_baggage_type_selection, 365);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_booking_flight_search_cabin_item_binding, 366);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_booking_flight_search_domestic, 367);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_booking_flight_search_flight_detail_common_binding, 368);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_brand_list, 369);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_check_all_passenger_surname, 370);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_cip, 371);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_cip_info, 372);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_cip_info_detail, 373);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_companion_onboarding, 374);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_divider_gray_dark, 375);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_domestic_reissue_flight_adapter, 376);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_extra_baggage_info, 377);

      // The item_fare_rules_ layouts take 378 to 383, which is 6 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_fare_rules_brand_header, 378);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_fare_rules_header, 379);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_fare_rules_icon, 380);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_fare_rules_info, 381);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_fare_rules_item_header, 382);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_fare_rules_price, 383);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_header, 384);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_ports, 385);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_search_international, 386);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_segment, 387);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_segment_dark, 388);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_segment_header, 389);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_selection, 390);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_ssr_paid_meal, 391);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_help_menu, 392);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_international_brand_list, 393);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_international_brandpackageinfo, 394);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_invite_friends, 395);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_irr_emd_info, 396);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_meal_selection, 397);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ms_card_info_foreground, 398);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_option_baggage_detail, 399);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_option_cm_offers, 400);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_over_weight_selection, 401);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_package_offers_detail_list_inner_item, 402);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_package_offers_detail_list_item, 403);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_paid_meal_selection, 404);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_passenger_additional_services_detail, 405);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_passenger_baggage_detail, 406);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_passenger_hes_code, 407);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_passenger_name_change, 408);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_passenger_seat_detail, 409);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_passenger_seat_refund, 410);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_passenger_seat_selection, 411);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_payment_detail, 412);

      // The item_petc_avih_ layouts take 413 to 416, which is 4 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_petc_avih_another_selection, 413);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_petc_avih_breed_selection, 414);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_petc_avih_passenger, 415);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_petc_avih_selection, 416);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_pnr, 417);

      // The item_price_break_down_ layouts take 418 to 421, which is 4 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_price_break_down_expandable, 418);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_price_break_down_single, 419);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_price_break_down_single_title, 420);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_price_break_down_title, 421);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_receipt_request_passenger_info, 422);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_reissue_passenger, 423);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_reservation_option_detail, 424);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_reserved_flight, 425);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_restaurant_list_header_item, 426);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_saved_pnr, 427);

      // The item_seat_ layouts take 428 to 434, which is 7 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_seat_detail_fare, 428);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_seat_flight_header, 429);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_seat_flight_manage, 430);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_seat_flight_manage_header, 431);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_seat_flight_manage_warning, 432);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_seat_refund_thank_you_passenger, 433);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_seat_summary_flight_header, 434);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_speq_ordered_flight_header, 435);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_sport_equipment, 436);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_thank_you, 437);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_transparent_divider, 438);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_upgrade_gift_right, 439);

      // The item_voucher_ layouts take 440 to 443, which is 4 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_voucher_flight, 440);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_voucher_flight_segment, 441);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_voucher_group, 442);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_voucher_queue_completed, 443);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_wallet_credit_card, 444);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_whatsapp_sticker, 445);

      // The layout_ layouts take 446 to 453, which is 8 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_agency_add_passenger, 446);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_bottom_price_and_continue, 447);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_engine_button, 448);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_next_flight_check_in, 449);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_request_receipt_popup, 450);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_seat_price, 451);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_thank_you_header, 452);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_webview_zoom_control, 453);

      // The list_adapter_ layouts take 454 to 476, so 476 − 454 + 1 = 23 entries. The first 10,
      // from 454 to 463, share the additional_services_ prefix.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_baevisa, 454);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_baggage, 455);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_ciplounge, 456);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_insurance, 457);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_packageoffers, 458);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_paidmeal, 459);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_petc, 460);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_reservation, 461);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_seat, 462);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_speq, 463);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_brand_rules, 464);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_credit_card, 465);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_fare_rules_icon, 466);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_fare_rules_price, 467);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_mini_rules, 468);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_notification_item, 469);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_passenger_change_name_informations, 470);

      // The list_adapter_reissue_ layouts take 471 to 476, which is 6 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_reissue_flight_detail, 471);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_reissue_flight_selection, 472);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_reissue_passenger_assistance, 473);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_reissue_passenger_meal, 474);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_reissue_seat_option_flight, 475);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_reissue_traveler_passenger, 476);

      // list_checkin_offer_item (477) follows all list_adapter_ entries because 'c' orders after
      // 'a' at the sixth letter.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_checkin_offer_item, 477);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.spinner_item_normal_blue_background, 478);

      // This is the last entry, and its index 479 matches the capacity given to the array. Keep
      // the two equal when entries are added or removed.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.youth_club_promotion_code_item, 479);

  }

  /**
   * Maps the internal layout ids 1 to 50 to their binding classes. Each id is tied to exactly one
   * layout name and one binding class. The cases run in alphabetical order of layout name, from
   * ac_base up to dg_cvc_info. Changing a case number changes which binding a given id produces, so
   * each number, its tag string and its binding class must be changed together.
   */
    /**
     * Checks the layout tag against the expected value for the given internal layout id
     * and creates the matching binding; returns null for ids outside this range.
     */
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
        int internalId, Object tag) {
      // The result has three outcomes, and callers can tell them apart. An id with no case returns
      // null. A known id with the expected tag returns a new binding. A known id with any other
      // tag throws. Only the null result means this method does not handle the id at all.
      switch (internalId) {
        // Every case follows the same pattern: compare the tag with one literal, build the
        // binding, otherwise throw. A new layout needs its own case, literal and binding class, in
        // the same form as the rest.
        case 1: {
          // The literal is the receiver of equals, so a null tag does not cause a
          // NullPointerException. It fails the comparison and reaches the throw below, with a
          // message ending in "Received: null". The match is exact and case-sensitive, and only
          // the "_0" form of the tag is accepted. A tag for the same layout with a different
          // suffix is rejected just like an unrelated tag.
          if ("layout/ac_base_0".equals(tag)) {
            // The component and the view are handed on unchanged. This method never inspects,
            // wraps or replaces the view.
            return new AcBaseBindingImpl(component, view);
          }
          // Reaching this line means the id is known but the tag does not match. This is treated
          // as an error, not as "not handled". Returning null here would instead look like an
          // unknown id to the caller. The message names the layout without the "layout/" prefix
          // and the "_0" suffix, and it appends the tag as it was received.
          throw new IllegalArgumentException("The tag for ac_base is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/ac_checkin_smart_engine_0".equals(tag)) {
            return new AcCheckinSmartEngineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_checkin_smart_engine is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/ac_companion_onboarding_0".equals(tag)) {
            return new AcCompanionOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_companion_onboarding is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/ac_custom_scanner_0".equals(tag)) {
            return new AcCustomScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_custom_scanner is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/ac_ife_0".equals(tag)) {
            return new AcIfeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_ife is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/ac_main_0".equals(tag)) {
            return new AcMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_main is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/ac_splash_0".equals(tag)) {
            return new AcSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_splash is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/bs_ancillary_detail_0".equals(tag)) {
            return new BsAncillaryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_ancillary_detail is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/bs_as_you_wish_0".equals(tag)) {
            return new BsAsYouWishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_as_you_wish is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/bs_bag_drop_shortcut_0".equals(tag)) {
            return new BsBagDropShortcutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_bag_drop_shortcut is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/bs_bio_consent_completed_0".equals(tag)) {
            return new BsBioConsentCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_bio_consent_completed is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/bs_change_password_0".equals(tag)) {
            return new BsChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_change_password is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/bs_contact_information_update_0".equals(tag)) {
            return new BsContactInformationUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_contact_information_update is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/bs_ecoextra_brand_upgrade_0".equals(tag)) {
            return new BsEcoextraBrandUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_ecoextra_brand_upgrade is invalid. Received: " + tag);
        }
        case 15: {
          // The layout name itself ends in "layout", so the full tag contains that word twice:
          // "layout/" as the prefix and "_layout_0" at the end. The whole string must match as
          // written.
          if ("layout/bs_forgot_account_info_layout_0".equals(tag)) {
            return new BsForgotAccountInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_forgot_account_info_layout is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/bs_forgot_ms_number_layout_0".equals(tag)) {
            return new BsForgotMsNumberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_forgot_ms_number_layout is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/bs_forgot_password_0".equals(tag)) {
            return new BsForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_forgot_password is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/bs_meal_selection_0".equals(tag)) {
            return new BsMealSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_meal_selection is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/bs_name_change_passenger_approval_0".equals(tag)) {
            return new BsNameChangePassengerApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_name_change_passenger_approval is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/bs_name_change_passenger_error_0".equals(tag)) {
            return new BsNameChangePassengerErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_name_change_passenger_error is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/bs_name_change_passenger_success_0".equals(tag)) {
            return new BsNameChangePassengerSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_name_change_passenger_success is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/bs_nfc_scan_completed_0".equals(tag)) {
            return new BsNfcScanCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_nfc_scan_completed is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/bs_nfc_scan_ready_0".equals(tag)) {
            return new BsNfcScanReadyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_nfc_scan_ready is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/bs_nfc_scanning_0".equals(tag)) {
            return new BsNfcScanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_nfc_scanning is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/bs_package_offer_0".equals(tag)) {
            return new BsPackageOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_package_offer is invalid. Received: " + tag);
        }
        case 26: {
          // Cases 26 to 28 share the prefix bs_petc_avih_selection. They stay distinct only
          // because equals compares the whole string. A tag meant for the calculator or the
          // forbidden-list layout will fail here and throw, not create this binding.
          if ("layout/bs_petc_avih_selection_0".equals(tag)) {
            return new BsPetcAvihSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_petc_avih_selection is invalid. Received: " + tag);
        }
        // A tag that is correct for another case still throws when it arrives with the wrong id.
        // The check only compares the tag against this one id's expected string.
        case 27: {
          if ("layout/bs_petc_avih_selection_calculator_0".equals(tag)) {
            return new BsPetcAvihSelectionCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_petc_avih_selection_calculator is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/bs_petc_avih_selection_forbidden_list_0".equals(tag)) {
            return new BsPetcAvihSelectionForbiddenListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_petc_avih_selection_forbidden_list is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/bs_privacy_0".equals(tag)) {
            return new BsPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_privacy is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/bs_privacy_settings_0".equals(tag)) {
            return new BsPrivacySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_privacy_settings is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/bs_reservation_detail_0".equals(tag)) {
            return new BsReservationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_reservation_detail is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/bs_sport_equipment_selection_0".equals(tag)) {
            return new BsSportEquipmentSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_sport_equipment_selection is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/bs_upgrade_queue_0".equals(tag)) {
            return new BsUpgradeQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_upgrade_queue is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/bs_upgrade_queue_completed_0".equals(tag)) {
            return new BsUpgradeQueueCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_upgrade_queue_completed is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/bs_voucher_about_0".equals(tag)) {
            return new BsVoucherAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_voucher_about is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/bs_voucher_error_0".equals(tag)) {
            return new BsVoucherErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_voucher_error is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/bs_voucher_thank_you_0".equals(tag)) {
            return new BsVoucherThankYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_voucher_thank_you is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/bs_wallet_create_0".equals(tag)) {
            return new BsWalletCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_wallet_create is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/bs_warning_0".equals(tag)) {
            return new BsWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_warning is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/bs_youth_club_condition_0".equals(tag)) {
            return new BsYouthClubConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_youth_club_condition is invalid. Received: " + tag);
        }
        // From here on the layout names use other prefixes (cl_, cv_, date_picker_, default_,
        // dg_). The alphabetical order of names carries over, and the numbering continues without
        // gaps.
        case 41: {
          if ("layout/cl_package_offers_0".equals(tag)) {
            return new ClPackageOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cl_package_offers is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/cv_booking_date_0".equals(tag)) {
            return new CvBookingDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cv_booking_date is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/cv_hotel_right_0".equals(tag)) {
            return new CvHotelRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cv_hotel_right is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/cv_receipt_custom_toast_0".equals(tag)) {
            return new CvReceiptCustomToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cv_receipt_custom_toast is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/cv_reissue_flight_selection_row_0".equals(tag)) {
            return new CvReissueFlightSelectionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cv_reissue_flight_selection_row is invalid. Received: " + tag);
        }
        // This name and the two calendar names after it do not use the short two-letter prefix of
        // the others. They are still matched by their exact full names.
        case 46: {
          if ("layout/date_picker_bottom_dialog_0".equals(tag)) {
            return new DatePickerBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_picker_bottom_dialog is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/default_calendar_day_layout_0".equals(tag)) {
            return new DefaultCalendarDayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_calendar_day_layout is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/default_calendar_day_titles_container_0".equals(tag)) {
            return new DefaultCalendarDayTitlesContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_calendar_day_titles_container is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/dg_booking_edit_passenger_0".equals(tag)) {
            return new DgBookingEditPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_booking_edit_passenger is invalid. Received: " + tag);
        }
        // Case 50 is the highest id handled here. Any id above it, and any id of zero or below,
        // leaves the switch and returns null.
        case 50: {
          if ("layout/dg_cvc_info_0".equals(tag)) {
            return new DgCvcInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_cvc_info is invalid. Received: " + tag);
        }
      }
      // Only ids without a case reach this line, because every case either returns a binding or
      // throws. A null result therefore never means "known id, bad tag".
      return null;
    }

  /**
   * Maps data binding layout ids to their generated binding classes. The method shown covers layout
   * ids 51 through 100, each paired with exactly one tag string and one binding class.
   */
  /**
   * Turns a layout id and its tag into the matching view binding implementation.
   * Throws when the tag does not belong to the layout; returns null for unknown ids.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case can fall through into the next and no break
    // is needed. A new case has to end the same way, or a matching id would run on into the
    // following layout's tag check.
    switch (internalId) {
      // Ids rise with the layout names in alphabetical order, from dg_forgot_password at 51 to
      // fr_booking_multicity_international_flight_search at 100. The id, the tag string and the
      // binding class in each case must all name the same layout.
      case 51: {
        // The tag is compared with String.equals called on the literal, so a null tag never raises
        // a NullPointerException here. It fails the match and reaches the throw below, whose
        // message then reads "Received: null". The match is exact and case-sensitive: only the
        // "layout/" prefix with the "_0" suffix is accepted, so the same layout name with any
        // other prefix or suffix is rejected.
        if ("layout/dg_forgot_password_0".equals(tag)) {
          return new DgForgotPasswordBindingImpl(component, view);
        }
        // Reached whenever the id is handled but the tag differs, including a null tag. The
        // received value is appended so the mismatch shows in the stack trace.
        throw new IllegalArgumentException("The tag for dg_forgot_password is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/dg_mini_rules_reissue_international_0".equals(tag)) {
          return new DgMiniRulesReissueInternationalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dg_mini_rules_reissue_international is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/dg_seat_price_0".equals(tag)) {
          return new DgSeatPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dg_seat_price is invalid. Received: " + tag);
      }
      case 54: {
        // This layout has neither the dg_ nor the fr_ prefix. It still sits in alphabetical order
        // between the dg_ and fr_ layouts, and its id 54 keeps that order.
        if ("layout/forgot_password_contact_selection_layout_0".equals(tag)) {
          return new ForgotPasswordContactSelectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_password_contact_selection_layout is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fr_account_activities_0".equals(tag)) {
          return new FrAccountActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_account_activities is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fr_add_passenger_type_0".equals(tag)) {
          return new FrAddPassengerTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_add_passenger_type is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fr_additional_services_new_0".equals(tag)) {
          return new FrAdditionalServicesNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_additional_services_new is invalid. Received: " + tag);
      }
      case 58: {
        // The name runs "addnewpassenger" with no underscores after the prefix. That is why id 58
        // comes after fr_additional_services_new at 57 in alphabetical order, while
        // fr_add_passenger_type sits before both at 56.
        if ("layout/fr_addnewpassenger_0".equals(tag)) {
          return new FrAddnewpassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_addnewpassenger is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fr_advanzia_card_0".equals(tag)) {
          return new FrAdvanziaCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_advanzia_card is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fr_airport_selection_0".equals(tag)) {
          return new FrAirportSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_airport_selection is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fr_american_card_0".equals(tag)) {
          return new FrAmericanCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_american_card is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fr_ancillary_flight_selection_0".equals(tag)) {
          return new FrAncillaryFlightSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_ancillary_flight_selection is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fr_apis_additional_info_0".equals(tag)) {
          return new FrApisAdditionalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_apis_additional_info is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fr_apis_infant_info_0".equals(tag)) {
          return new FrApisInfantInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_apis_infant_info is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fr_apis_passenger_info_0".equals(tag)) {
          return new FrApisPassengerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_apis_passenger_info is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fr_apis_personal_info_0".equals(tag)) {
          return new FrApisPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_apis_personal_info is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fr_assistance_selection_dialog_0".equals(tag)) {
          return new FrAssistanceSelectionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_assistance_selection_dialog is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fr_attentions_0".equals(tag)) {
          return new FrAttentionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_attentions is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/fr_attentions_romania_0".equals(tag)) {
          return new FrAttentionsRomaniaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_attentions_romania is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fr_award_mile_confirmation_0".equals(tag)) {
          return new FrAwardMileConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_award_mile_confirmation is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fr_bae_visa_detail_dialog_0".equals(tag)) {
          return new FrBaeVisaDetailDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_bae_visa_detail_dialog is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/fr_bae_visa_info_dialog_0".equals(tag)) {
          return new FrBaeVisaInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_bae_visa_info_dialog is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fr_baggage_type_selection_0".equals(tag)) {
          return new FrBaggageTypeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_baggage_type_selection is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fr_bio_pass_consent_0".equals(tag)) {
          return new FrBioPassConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_bio_pass_consent is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fr_boarding_pass_qr_code_0".equals(tag)) {
          return new FrBoardingPassQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_boarding_pass_qr_code is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fr_booking_add_contact_info_0".equals(tag)) {
          return new FrBookingAddContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_add_contact_info is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fr_booking_ali_pay_0".equals(tag)) {
          return new FrBookingAliPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_ali_pay is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fr_booking_bkm_0".equals(tag)) {
          return new FrBookingBkmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_bkm is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fr_booking_card_detail_0".equals(tag)) {
          return new FrBookingCardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_card_detail is invalid. Received: " + tag);
      }
      case 80: {
        // The tag keeps the layout name as written, "cashandmiles" without underscores, and the
        // class name follows it as Cashandmiles. Splitting the word in either the tag or the class
        // name breaks the pairing.
        if ("layout/fr_booking_cashandmiles_0".equals(tag)) {
          return new FrBookingCashandmilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_cashandmiles is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fr_booking_dashboard_0".equals(tag)) {
          return new FrBookingDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_dashboard is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fr_booking_domestic_flight_search_0".equals(tag)) {
          return new FrBookingDomesticFlightSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_domestic_flight_search is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fr_booking_edit_contact_info_0".equals(tag)) {
          return new FrBookingEditContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_edit_contact_info is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fr_booking_eft_0".equals(tag)) {
          return new FrBookingEftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_eft is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fr_booking_filter_and_sort_0".equals(tag)) {
          return new FrBookingFilterAndSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_filter_and_sort is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fr_booking_flight_matrix_0".equals(tag)) {
          return new FrBookingFlightMatrixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_flight_matrix is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fr_booking_fly_now_pay_later_0".equals(tag)) {
          return new FrBookingFlyNowPayLaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_fly_now_pay_later is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fr_booking_giftcard_0".equals(tag)) {
          return new FrBookingGiftcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_giftcard is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fr_booking_google_pay_0".equals(tag)) {
          return new FrBookingGooglePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_google_pay is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fr_booking_ideal_bank_0".equals(tag)) {
          return new FrBookingIdealBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_ideal_bank is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fr_booking_international_flight_search_0".equals(tag)) {
          return new FrBookingInternationalFlightSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_international_flight_search is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fr_booking_internetbanking_0".equals(tag)) {
          return new FrBookingInternetbankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_internetbanking is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fr_booking_klarna_0".equals(tag)) {
          return new FrBookingKlarnaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_klarna is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fr_booking_knet_0".equals(tag)) {
          return new FrBookingKnetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_knet is invalid. Received: " + tag);
      }
      case 95: {
        // fr_booking_multi_city and the four layouts whose names extend it take consecutive ids 95
        // through 99. Each tag has to match its own full name, since the comparison is never a
        // prefix match.
        if ("layout/fr_booking_multi_city_0".equals(tag)) {
          return new FrBookingMultiCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_multi_city is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fr_booking_multi_city_cabin_option_0".equals(tag)) {
          return new FrBookingMultiCityCabinOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_multi_city_cabin_option is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fr_booking_multi_city_pnr_view_pager_0".equals(tag)) {
          return new FrBookingMultiCityPnrViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_multi_city_pnr_view_pager is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fr_booking_multi_city_port_selection_0".equals(tag)) {
          return new FrBookingMultiCityPortSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_multi_city_port_selection is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fr_booking_multi_city_summary_top_section_0".equals(tag)) {
          return new FrBookingMultiCitySummaryTopSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_multi_city_summary_top_section is invalid. Received: " + tag);
      }
      case 100: {
        // "multicity" here is one word, unlike "multi_city" in ids 95 to 99. This tag therefore
        // cannot stand in for theirs even though the names are close, and the underscore is what
        // places this layout last at id 100.
        if ("layout/fr_booking_multicity_international_flight_search_0".equals(tag)) {
          return new FrBookingMulticityInternationalFlightSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_multicity_international_flight_search is invalid. Received: " + tag);
      }
    }
    // Any id outside 51 to 100 skips every case and arrives here. Null therefore means only that
    // this method does not handle the id; a handled id with a wrong tag never returns null, it
    // throws.
    return null;
  }

  /**
   * Turns a layout id and its tag into the matching generated binding implementation,
   * or null when the id is unknown.
   */
  /**
   * Maps an internal layout id in the range 101 to 150 to a new binding for the given view. Each
   * id has exactly one expected tag string and one binding class. The view and component are
   * handed straight to that class's constructor, and the method keeps nothing between calls. The
   * result is a new instance on every successful call.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // The ids run contiguously from 101 to 150, one per imported binding class. Adding, removing
    // or renumbering a layout means keeping the id, the tag string, the error text and the
    // constructed class consistent within the same case block.
    switch(internalId) {
      // Every case block has the same shape: compare the tag, build the binding on a match,
      // otherwise throw. No case falls through to the next one, because each block ends in either
      // a return or a throw.
      case  101: {
        // Calling equals on the constant keeps the check null-tolerant and exact. A tag that
        // merely starts with the layout name, or that ends in a suffix other than _0, does not
        // match and falls through to the exception below.
        if ("layout/fr_booking_new_credit_card_0".equals(tag)) {
          return new FrBookingNewCreditCardBindingImpl(bindingComponent, view);
        }
        // A known id with a tag that does not match is treated as a hard error, not a miss. A null
        // tag lands here too: the comparison is made on the literal, so null never throws a
        // NullPointerException, and string concatenation prints it as "null" in the message.
        throw new IllegalArgumentException("The tag for fr_booking_new_credit_card is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fr_booking_payment_fail_0".equals(tag)) {
          return new FrBookingPaymentFailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_payment_fail is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fr_booking_paypal_0".equals(tag)) {
          return new FrBookingPaypalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_paypal is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fr_booking_pick_credit_card_0".equals(tag)) {
          return new FrBookingPickCreditCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_pick_credit_card is invalid. Received: " + tag);
      }
      case  105: {
        // This layout's name itself ends in an underscore, so the expected tag has two underscores
        // before the 0, and the name in the error message keeps the trailing underscore. Both
        // strings, and the tag set on the view, must stay character-for-character in step, or
        // every inflation of this id throws.
        if ("layout/fr_booking_pick_passenger__0".equals(tag)) {
          return new FrBookingPickPassengerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_pick_passenger_ is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fr_booking_pick_payment_method_0".equals(tag)) {
          return new FrBookingPickPaymentMethodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_pick_payment_method is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fr_booking_sadad_0".equals(tag)) {
          return new FrBookingSadadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_sadad is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fr_booking_shetab_0".equals(tag)) {
          return new FrBookingShetabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_shetab is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fr_booking_sofort_0".equals(tag)) {
          return new FrBookingSofortBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_sofort is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fr_booking_summary_0".equals(tag)) {
          return new FrBookingSummaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_summary is invalid. Received: " + tag);
      }
      case  111: {
        // The ids follow the alphabetical order of the layout names, so a new layout inserted
        // among these would shift every later id by one. Any table elsewhere that produces these
        // ids would have to shift with it, or the tags would start failing their checks.
        if ("layout/fr_booking_summary_multicity_0".equals(tag)) {
          return new FrBookingSummaryMulticityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_summary_multicity is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fr_booking_union_pay_0".equals(tag)) {
          return new FrBookingUnionPayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_union_pay is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fr_buy_miles_0".equals(tag)) {
          return new FrBuyMilesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_buy_miles is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fr_check_all_passengers_0".equals(tag)) {
          return new FrCheckAllPassengersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_check_all_passengers is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fr_check_in_summary_0".equals(tag)) {
          return new FrCheckInSummaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_check_in_summary is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fr_checkin_agency_pnr_0".equals(tag)) {
          return new FrCheckinAgencyPnrBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_checkin_agency_pnr is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fr_checkin_baggage_option_0".equals(tag)) {
          return new FrCheckinBaggageOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_checkin_baggage_option is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fr_checkin_boarding_pass_0".equals(tag)) {
          return new FrCheckinBoardingPassBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_checkin_boarding_pass is invalid. Received: " + tag);
      }
      case  119: {
        // The match is exact, so this tag never collides with the shorter
        // fr_checkin_boarding_pass_0 in case 118, even though one name is a prefix of the other.
        // The same holds for fr_booking_summary and fr_booking_summary_multicity (cases 110 and
        // 111), and for fr_help_baggage and fr_help_baggage_tracking (cases 149 and 150).
        if ("layout/fr_checkin_boarding_pass_item_0".equals(tag)) {
          return new FrCheckinBoardingPassItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_checkin_boarding_pass_item is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fr_checkin_passenger_detail_0".equals(tag)) {
          return new FrCheckinPassengerDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_checkin_passenger_detail is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fr_checkin_pnr_0".equals(tag)) {
          return new FrCheckinPnrBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_checkin_pnr is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fr_checkin_your_flights_0".equals(tag)) {
          return new FrCheckinYourFlightsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_checkin_your_flights is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fr_cip_selection_0".equals(tag)) {
          return new FrCipSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_cip_selection is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fr_create_wallet_0".equals(tag)) {
          return new FrCreateWalletBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_create_wallet is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fr_currency_selection_0".equals(tag)) {
          return new FrCurrencySelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_currency_selection is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fr_delete_account_0".equals(tag)) {
          return new FrDeleteAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_delete_account is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fr_digital_card_0".equals(tag)) {
          return new FrDigitalCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_digital_card is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fr_domestic_baggage_questions_0".equals(tag)) {
          return new FrDomesticBaggageQuestionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_domestic_baggage_questions is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fr_domestic_flight_selection_0".equals(tag)) {
          return new FrDomesticFlightSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_domestic_flight_selection is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fr_domestic_passenger_selection_0".equals(tag)) {
          return new FrDomesticPassengerSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_domestic_passenger_selection is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fr_domestic_seat_selection_0".equals(tag)) {
          return new FrDomesticSeatSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_domestic_seat_selection is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fr_elite_plus_upgrade_gift_0".equals(tag)) {
          return new FrElitePlusUpgradeGiftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_elite_plus_upgrade_gift is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fr_event_log_details_0".equals(tag)) {
          return new FrEventLogDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_event_log_details is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fr_event_logs_0".equals(tag)) {
          return new FrEventLogsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_event_logs is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fr_exit_seat_passenger_selection_0".equals(tag)) {
          return new FrExitSeatPassengerSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_exit_seat_passenger_selection is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fr_extra_baggage_selection_0".equals(tag)) {
          return new FrExtraBaggageSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_extra_baggage_selection is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fr_face_scan_0".equals(tag)) {
          return new FrFaceScanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_face_scan is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fr_fare_rules_dialog_0".equals(tag)) {
          return new FrFareRulesDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_fare_rules_dialog is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fr_fare_rules_domestic_dialog_0".equals(tag)) {
          return new FrFareRulesDomesticDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_fare_rules_domestic_dialog is invalid. Received: " + tag);
      }
      case  140: {
        // The longest tag in the table; the _0 suffix is part of the string compared, so the check
        // is still exact.
        if ("layout/fr_fare_rules_reissue_international_dialog_0".equals(tag)) {
          return new FrFareRulesReissueInternationalDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_fare_rules_reissue_international_dialog is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/fr_flight_detail_dialog_0".equals(tag)) {
          return new FrFlightDetailDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_flight_detail_dialog is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/fr_flight_detail_flightpager_0".equals(tag)) {
          return new FrFlightDetailFlightpagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_flight_detail_flightpager is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fr_flight_detail_tab_header_0".equals(tag)) {
          return new FrFlightDetailTabHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_flight_detail_tab_header is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fr_flightstatus_airport_0".equals(tag)) {
          return new FrFlightstatusAirportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_flightstatus_airport is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fr_flightstatus_flightdetail_0".equals(tag)) {
          return new FrFlightstatusFlightdetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_flightstatus_flightdetail is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fr_flightstatus_route_0".equals(tag)) {
          return new FrFlightstatusRouteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_flightstatus_route is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/fr_full_refund_thank_you_0".equals(tag)) {
          return new FrFullRefundThankYouBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_full_refund_thank_you is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fr_gift_miles_layout_0".equals(tag)) {
          return new FrGiftMilesLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_gift_miles_layout is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/fr_help_baggage_0".equals(tag)) {
          return new FrHelpBaggageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_help_baggage is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/fr_help_baggage_tracking_0".equals(tag)) {
          return new FrHelpBaggageTrackingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_help_baggage_tracking is invalid. Received: " + tag);
      }
    }
    // This is reached only when the id is outside 101 to 150, since every case inside that range
    // either returns a binding or throws. So null here means "unknown id" and never "bad tag", and
    // the caller can tell the two apart.
    return null;
  }

  /**
   * Turns a layout id plus the tag found on the root view into the matching binding object. The
   * method shown covers the block of ids 151 to 200.
   */
  // Maps layout ids 151 to 200 to their binding implementations after checking the view tag.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case number is paired with exactly one layout name, and the tag check guards that
    // pairing. If a number and its tag string drift apart, every inflation of that layout lands on
    // the exception below. The ids run without gaps from 151 to 200, one layout per id.
    switch (internalId) {
          // Every successful branch constructs a new binding around the given view. Nothing is
          // cached, so two calls with the same view produce two separate binding objects.
          case  151: {
              // The comparison calls equals on the literal, so a null tag gives false rather than
              // a NullPointerException and reaches the throw with "Received: null". A tag that is
              // not a String, or one with any suffix other than _0, also fails. Every case in this
              // switch follows the same pattern.
              if ("layout/fr_help_baggage_tracking_info_0".equals(tag)) {
                return new FrHelpBaggageTrackingInfoBindingImpl(component, view);
              }
              // A known id with a mismatched tag is a hard failure, not a null. This keeps a view
              // bound to the wrong layout from silently getting the wrong binding class, and the
              // message echoes the received tag so the mismatch can be traced.
              throw new IllegalArgumentException("The tag for fr_help_baggage_tracking_info is invalid. Received: " + tag);
          }
          case  152: {
              if ("layout/fr_help_baggage_tracking_viewpagerpage_0".equals(tag)) {
                return new FrHelpBaggageTrackingViewpagerpageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_help_baggage_tracking_viewpagerpage is invalid. Received: " + tag);
          }
          case  153: {
              if ("layout/fr_help_dashboard_0".equals(tag)) {
                return new FrHelpDashboardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_help_dashboard is invalid. Received: " + tag);
          }
          case  154: {
              if ("layout/fr_help_web_page_0".equals(tag)) {
                return new FrHelpWebPageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_help_web_page is invalid. Received: " + tag);
          }
          case  155: {
              if ("layout/fr_histogram_0".equals(tag)) {
                return new FrHistogramBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_histogram is invalid. Received: " + tag);
          }
          case  156: {
              if ("layout/fr_hotel_dashboard_0".equals(tag)) {
                return new FrHotelDashboardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_hotel_dashboard is invalid. Received: " + tag);
          }
          case  157: {
              if ("layout/fr_install_app_0".equals(tag)) {
                return new FrInstallAppBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_install_app is invalid. Received: " + tag);
          }
          case  158: {
              if ("layout/fr_insurance_xcover_details_0".equals(tag)) {
                return new FrInsuranceXcoverDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_insurance_xcover_details is invalid. Received: " + tag);
          }
          case  159: {
              if ("layout/fr_irr_emd_list_info_dialog_0".equals(tag)) {
                return new FrIrrEmdListInfoDialogBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_irr_emd_list_info_dialog is invalid. Received: " + tag);
          }
          case  160: {
              if ("layout/fr_kyc_instructions_0".equals(tag)) {
                return new FrKycInstructionsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_kyc_instructions is invalid. Received: " + tag);
          }
          case  161: {
              if ("layout/fr_kyc_scan_nfc_welcome_0".equals(tag)) {
                return new FrKycScanNfcWelcomeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_kyc_scan_nfc_welcome is invalid. Received: " + tag);
          }
          case  162: {
              if ("layout/fr_kyc_select_doc_0".equals(tag)) {
                return new FrKycSelectDocBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_kyc_select_doc is invalid. Received: " + tag);
          }
          case  163: {
              if ("layout/fr_kyc_thank_you_0".equals(tag)) {
                return new FrKycThankYouBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_kyc_thank_you is invalid. Received: " + tag);
          }
          case  164: {
              if ("layout/fr_kyc_welcome_0".equals(tag)) {
                return new FrKycWelcomeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_kyc_welcome is invalid. Received: " + tag);
          }
          case  165: {
              if ("layout/fr_left_menu_0".equals(tag)) {
                return new FrLeftMenuBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_left_menu is invalid. Received: " + tag);
          }
          case  166: {
              if ("layout/fr_login_signin_0".equals(tag)) {
                return new FrLoginSigninBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_login_signin is invalid. Received: " + tag);
          }
          case  167: {
              if ("layout/fr_login_signup_0".equals(tag)) {
                return new FrLoginSignupBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_login_signup is invalid. Received: " + tag);
          }
          // fr_login_signin and fr_login_signup differ by one letter. Swapping either tag string
          // or either class between 166 and 167 would still compile but would hand each screen the
          // other screen's binding, or throw at runtime.
          case  168: {
              if ("layout/fr_mile_statement_earned_0".equals(tag)) {
                // fr_mile_statement_earned and fr_mile_statement_spent use the singular "mile"
                // prefix. They sort before the fr_miles group, which is why they take lower ids
                // than fr_miles_statement at 196.
                return new FrMileStatementEarnedBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_mile_statement_earned is invalid. Received: " + tag);
          }
          case  169: {
              if ("layout/fr_mile_statement_spent_0".equals(tag)) {
                return new FrMileStatementSpentBindingImpl(component, view);
              }
              // Cases 176 to 178 are three distinct campaign layouts, each with its own tag and
              // binding class. The names overlap, but they do not share a tag.
              throw new IllegalArgumentException("The tag for fr_mile_statement_spent is invalid. Received: " + tag);
          }
          case  170: {
              if ("layout/fr_mile_transfer_layout_0".equals(tag)) {
                return new FrMileTransferLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_mile_transfer_layout is invalid. Received: " + tag);
          }
          // fr_miles_level_benefit_item and fr_miles_level_benefits are separate layouts with
          // separate binding classes. The tags must match exactly, so one layout can never satisfy
          // the other's case.
          case  171: {
              if ("layout/fr_miles_0".equals(tag)) {
                return new FrMilesBindingImpl(component, view);
              }
              // The tag strings repeat "miles" exactly as the layout names do, as in
              // fr_miles_mile_transactions and fr_miles_miles_converter. Matching is by exact
              // string, so the duplicated word must stay in the tag.
              throw new IllegalArgumentException("The tag for fr_miles is invalid. Received: " + tag);
          }
          case  172: {
              if ("layout/fr_miles_activate_0".equals(tag)) {
                return new FrMilesActivateBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_activate is invalid. Received: " + tag);
          }
          case  173: {
              if ("layout/fr_miles_award_ticket_0".equals(tag)) {
                return new FrMilesAwardTicketBindingImpl(component, view);
              }
              // fr_miles_upgrade holds the last id of this block. An id one higher does not belong
              // to this method and returns null at the end.
              throw new IllegalArgumentException("The tag for fr_miles_award_ticket is invalid. Received: " + tag);
          }
          case  174: {
              if ("layout/fr_miles_calculator_0".equals(tag)) {
                return new FrMilesCalculatorBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_calculator is invalid. Received: " + tag);
          }
          case  175: {
              if ("layout/fr_miles_calculator_detail_0".equals(tag)) {
                return new FrMilesCalculatorDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_calculator_detail is invalid. Received: " + tag);
          }
          case  176: {
              if ("layout/fr_miles_campaign_item_layout_0".equals(tag)) {
                return new FrMilesCampaignItemLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_campaign_item_layout is invalid. Received: " + tag);
          }
          case  177: {
              if ("layout/fr_miles_campaign_layout_0".equals(tag)) {
                return new FrMilesCampaignLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_campaign_layout is invalid. Received: " + tag);
          }
          case  178: {
              if ("layout/fr_miles_campaign_top_item_layout_0".equals(tag)) {
                return new FrMilesCampaignTopItemLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_campaign_top_item_layout is invalid. Received: " + tag);
          }
          case  179: {
              if ("layout/fr_miles_card_detail_0".equals(tag)) {
                return new FrMilesCardDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_card_detail is invalid. Received: " + tag);
          }
          case  180: {
              if ("layout/fr_miles_edit_address_0".equals(tag)) {
                return new FrMilesEditAddressBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_edit_address is invalid. Received: " + tag);
          }
          case  181: {
              if ("layout/fr_miles_elite_card_0".equals(tag)) {
                return new FrMilesEliteCardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_elite_card is invalid. Received: " + tag);
          }
          case  182: {
              if ("layout/fr_miles_flight_search_0".equals(tag)) {
                return new FrMilesFlightSearchBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_flight_search is invalid. Received: " + tag);
          }
          case  183: {
              if ("layout/fr_miles_invited_friends_0".equals(tag)) {
                return new FrMilesInvitedFriendsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_invited_friends is invalid. Received: " + tag);
          }
          case  184: {
              if ("layout/fr_miles_level_benefit_item_0".equals(tag)) {
                return new FrMilesLevelBenefitItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_level_benefit_item is invalid. Received: " + tag);
          }
          case  185: {
              if ("layout/fr_miles_level_benefits_0".equals(tag)) {
                return new FrMilesLevelBenefitsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_level_benefits is invalid. Received: " + tag);
          }
          case  186: {
              if ("layout/fr_miles_level_history_0".equals(tag)) {
                return new FrMilesLevelHistoryBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_level_history is invalid. Received: " + tag);
          }
          case  187: {
              if ("layout/fr_miles_login_my_trips_0".equals(tag)) {
                return new FrMilesLoginMyTripsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_login_my_trips is invalid. Received: " + tag);
          }
          case  188: {
              if ("layout/fr_miles_mile_transactions_0".equals(tag)) {
                return new FrMilesMileTransactionsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_mile_transactions is invalid. Received: " + tag);
          }
          case  189: {
              if ("layout/fr_miles_miles_converter_0".equals(tag)) {
                return new FrMilesMilesConverterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_miles_converter is invalid. Received: " + tag);
          }
          case  190: {
              if ("layout/fr_miles_miles_reward_programs_0".equals(tag)) {
                return new FrMilesMilesRewardProgramsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_miles_reward_programs is invalid. Received: " + tag);
          }
          case  191: {
              if ("layout/fr_miles_payment_detail_0".equals(tag)) {
                return new FrMilesPaymentDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_payment_detail is invalid. Received: " + tag);
          }
          case  192: {
              if ("layout/fr_miles_protect_0".equals(tag)) {
                return new FrMilesProtectBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_protect is invalid. Received: " + tag);
          }
          case  193: {
              if ("layout/fr_miles_purchasing_0".equals(tag)) {
                return new FrMilesPurchasingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_purchasing is invalid. Received: " + tag);
          }
          case  194: {
              if ("layout/fr_miles_replacement_card_0".equals(tag)) {
                return new FrMilesReplacementCardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_replacement_card is invalid. Received: " + tag);
          }
          case  195: {
              if ("layout/fr_miles_save_mile_0".equals(tag)) {
                return new FrMilesSaveMileBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_save_mile is invalid. Received: " + tag);
          }
          case  196: {
              if ("layout/fr_miles_statement_0".equals(tag)) {
                return new FrMilesStatementBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_statement is invalid. Received: " + tag);
          }
          case  197: {
              if ("layout/fr_miles_summary_0".equals(tag)) {
                return new FrMilesSummaryBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_summary is invalid. Received: " + tag);
          }
          case  198: {
              if ("layout/fr_miles_transaction_missing_miles_0".equals(tag)) {
                return new FrMilesTransactionMissingMilesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_transaction_missing_miles is invalid. Received: " + tag);
          }
          case  199: {
              if ("layout/fr_miles_transfer_0".equals(tag)) {
                return new FrMilesTransferBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_transfer is invalid. Received: " + tag);
          }
          case  200: {
              if ("layout/fr_miles_upgrade_0".equals(tag)) {
                return new FrMilesUpgradeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_upgrade is invalid. Received: " + tag);
          }
    }
    // Only ids 151 to 200 have a case here, so any other id falls through to this line and yields
    // null instead of an exception. A caller has to read null as "not handled by this range",
    // which is different from the throw raised for a known id whose tag is wrong.
    return null;
  }

  /**
   * Data binder mapper that maps layout ids to their generated binding
   * implementations, checking each layout tag before creating the binding.
   */
  /**
   * Builds the binding for one layout whose internal id is in 201 to 250. The id picks the
   * expected layout, and the root view's tag must match it exactly. A matching pair gives a new
   * binding over the given view and component, and a mismatch throws. Nothing is cached, so every
   * matching call creates a fresh binding instance.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Case numbers follow the alphabetical order of the layout names, from
    // fr_miles_you_and_friends at 201 to fr_profile_eft at 250. Each number must agree with the id
    // the caller uses for that layout. Adding, removing or renaming a layout shifts the numbers
    // after it, so the cases and the caller's ids must change together.
    switch (internalId) {
          case  201: {
            // The constant sits on the left so a view with no tag gives false instead of a
            // NullPointerException. A null tag therefore ends in the exception below, with "null"
            // in its message. The tag must match in full, including the "layout/" prefix and the
            // "_0" suffix, so any other tag string for the same layout is rejected.
            if ("layout/fr_miles_you_and_friends_0".equals(tag)) {
              // The binding is built on the passed view itself, which the tag check above has
              // confirmed is the root inflated from fr_miles_you_and_friends. The component is
              // handed through unchanged.
              return new FrMilesYouAndFriendsBindingImpl(component, view);
            }
            // Throwing here, and not returning null, keeps a view inflated from another layout out
            // of a binding whose fields expect different child views. The message names the
            // expected layout and echoes the tag received, which ties a crash back to the id and
            // view that were passed in.
            throw new IllegalArgumentException("The tag for fr_miles_you_and_friends is invalid. Received: " + tag);
          }
          case  202: {
            if ("layout/fr_multicity_cabin_option_0".equals(tag)) {
              return new FrMulticityCabinOptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_multicity_cabin_option is invalid. Received: " + tag);
          }
          case  203: {
            if ("layout/fr_my_flights_0".equals(tag)) {
              return new FrMyFlightsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_my_flights is invalid. Received: " + tag);
          }
          case  204: {
            if ("layout/fr_my_past_flights_0".equals(tag)) {
              return new FrMyPastFlightsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_my_past_flights is invalid. Received: " + tag);
          }
          case  205: {
            if ("layout/fr_my_saved_reservations_0".equals(tag)) {
              return new FrMySavedReservationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_my_saved_reservations is invalid. Received: " + tag);
          }
          case  206: {
            if ("layout/fr_my_wallet_0".equals(tag)) {
              return new FrMyWalletBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_my_wallet is invalid. Received: " + tag);
          }
          case  207: {
            if ("layout/fr_name_change_passenger_0".equals(tag)) {
              return new FrNameChangePassengerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_name_change_passenger is invalid. Received: " + tag);
          }
          case  208: {
            if ("layout/fr_name_change_passenger_information_0".equals(tag)) {
              return new FrNameChangePassengerInformationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_name_change_passenger_information is invalid. Received: " + tag);
          }
          case  209: {
            if ("layout/fr_name_change_passenger_selection_0".equals(tag)) {
              return new FrNameChangePassengerSelectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_name_change_passenger_selection is invalid. Received: " + tag);
          }
          case  210: {
            if ("layout/fr_notification_0".equals(tag)) {
              return new FrNotificationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_notification is invalid. Received: " + tag);
          }
          case  211: {
            if ("layout/fr_notification_saved_devices_0".equals(tag)) {
              return new FrNotificationSavedDevicesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_notification_saved_devices is invalid. Received: " + tag);
          }
          case  212: {
            if ("layout/fr_offers_activities_0".equals(tag)) {
              return new FrOffersActivitiesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_activities is invalid. Received: " + tag);
          }
          case  213: {
            if ("layout/fr_offers_and_destinations_0".equals(tag)) {
              return new FrOffersAndDestinationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_and_destinations is invalid. Received: " + tag);
          }
          case  214: {
            if ("layout/fr_offers_description_0".equals(tag)) {
              return new FrOffersDescriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_description is invalid. Received: " + tag);
          }
          case  215: {
            if ("layout/fr_offers_facts_0".equals(tag)) {
              return new FrOffersFactsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_facts is invalid. Received: " + tag);
          }
          case  216: {
            if ("layout/fr_offers_hotels_0".equals(tag)) {
              return new FrOffersHotelsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_hotels is invalid. Received: " + tag);
          }
          case  217: {
            if ("layout/fr_offers_offers_0".equals(tag)) {
              return new FrOffersOffersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_offers is invalid. Received: " + tag);
          }
          case  218: {
            if ("layout/fr_offers_sort_and_filter_0".equals(tag)) {
              return new FrOffersSortAndFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_sort_and_filter is invalid. Received: " + tag);
          }
          case  219: {
            if ("layout/fr_offers_transport_0".equals(tag)) {
              return new FrOffersTransportBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_transport is invalid. Received: " + tag);
          }
          case  220: {
            if ("layout/fr_onboarding_0".equals(tag)) {
              return new FrOnboardingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_onboarding is invalid. Received: " + tag);
          }
          case  221: {
            if ("layout/fr_othello_meal_0".equals(tag)) {
              return new FrOthelloMealBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_othello_meal is invalid. Received: " + tag);
          }
          case  222: {
            if ("layout/fr_othello_meal_item_0".equals(tag)) {
              return new FrOthelloMealItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_othello_meal_item is invalid. Received: " + tag);
          }
          case  223: {
            if ("layout/fr_othello_restaurant_list_dialog_0".equals(tag)) {
              return new FrOthelloRestaurantListDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_othello_restaurant_list_dialog is invalid. Received: " + tag);
          }
          case  224: {
            if ("layout/fr_package_offers_0".equals(tag)) {
              // The three name-change layouts at 207 to 209 each have their own tag string, and
              // the match is exact, not by prefix. The case for fr_name_change_passenger does not
              // accept a root tagged for fr_name_change_passenger_information, and the reverse
              // also holds.
              return new FrPackageOffersBindingImpl(component, view);
            }
            // Same ordering rule: fr_notification takes 210 and fr_notification_saved_devices,
            // whose name extends it, takes 211. If the two ids were swapped on one side only,
            // every view of either layout would fail the tag check and throw.
            throw new IllegalArgumentException("The tag for fr_package_offers is invalid. Received: " + tag);
          }
          case  225: {
            if ("layout/fr_paid_meal_detail_dialog_0".equals(tag)) {
              return new FrPaidMealDetailDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_paid_meal_detail_dialog is invalid. Received: " + tag);
          }
          case  226: {
            if ("layout/fr_paid_meal_selection_dialog_0".equals(tag)) {
              return new FrPaidMealSelectionDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_paid_meal_selection_dialog is invalid. Received: " + tag);
          }
          case  227: {
            if ("layout/fr_paid_meal_selection_summary_0".equals(tag)) {
              return new FrPaidMealSelectionSummaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_paid_meal_selection_summary is invalid. Received: " + tag);
          }
          case  228: {
            if ("layout/fr_paid_meal_thank_you_0".equals(tag)) {
              return new FrPaidMealThankYouBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_paid_meal_thank_you is invalid. Received: " + tag);
          }
          case  229: {
            if ("layout/fr_partnerships_layout_0".equals(tag)) {
              return new FrPartnershipsLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_partnerships_layout is invalid. Received: " + tag);
          }
          // fr_profile sorts before fr_profile_add_address_details because the shorter name is a
          // prefix of the longer one. That is why it takes 242 and the longer profile names follow
          // from 243.
          case  230: {
            if ("layout/fr_passenger_count_selection_0".equals(tag)) {
              return new FrPassengerCountSelectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_passenger_count_selection is invalid. Received: " + tag);
          }
          case  231: {
            if ("layout/fr_passenger_type_0".equals(tag)) {
              return new FrPassengerTypeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_passenger_type is invalid. Received: " + tag);
          }
          case  232: {
            if ("layout/fr_pay_taxes_with_miles_0".equals(tag)) {
              return new FrPayTaxesWithMilesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_pay_taxes_with_miles is invalid. Received: " + tag);
          }
          case  233: {
            if ("layout/fr_payment_add_address_details_0".equals(tag)) {
              return new FrPaymentAddAddressDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_payment_add_address_details is invalid. Received: " + tag);
          }
          case  234: {
            if ("layout/fr_payment_manage_booking_0".equals(tag)) {
              return new FrPaymentManageBookingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_payment_manage_booking is invalid. Received: " + tag);
          }
          case  235: {
            if ("layout/fr_payment_wallet_0".equals(tag)) {
              return new FrPaymentWalletBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_payment_wallet is invalid. Received: " + tag);
          }
          case  236: {
            if ("layout/fr_paypal_web_page_0".equals(tag)) {
              return new FrPaypalWebPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_paypal_web_page is invalid. Received: " + tag);
          }
          case  237: {
            if ("layout/fr_petc_avih_breed_selection_0".equals(tag)) {
              return new FrPetcAvihBreedSelectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_petc_avih_breed_selection is invalid. Received: " + tag);
          }
          case  238: {
            if ("layout/fr_petc_avih_selection_0".equals(tag)) {
              return new FrPetcAvihSelectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_petc_avih_selection is invalid. Received: " + tag);
          }
          case  239: {
            if ("layout/fr_phone_code_0".equals(tag)) {
              return new FrPhoneCodeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_phone_code is invalid. Received: " + tag);
          }
          case  240: {
            if ("layout/fr_pick_infant_passenger_0".equals(tag)) {
              return new FrPickInfantPassengerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_pick_infant_passenger is invalid. Received: " + tag);
          }
          case  241: {
            if ("layout/fr_price_bar_chart_0".equals(tag)) {
              return new FrPriceBarChartBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_price_bar_chart is invalid. Received: " + tag);
          }
          case  242: {
            if ("layout/fr_profile_0".equals(tag)) {
              return new FrProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile is invalid. Received: " + tag);
          }
          case  243: {
            if ("layout/fr_profile_add_address_details_0".equals(tag)) {
              return new FrProfileAddAddressDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_add_address_details is invalid. Received: " + tag);
          }
          case  244: {
            if ("layout/fr_profile_add_new_companions_0".equals(tag)) {
              return new FrProfileAddNewCompanionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_add_new_companions is invalid. Received: " + tag);
          }
          case  245: {
            if ("layout/fr_profile_apis_0".equals(tag)) {
              return new FrProfileApisBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_apis is invalid. Received: " + tag);
          }
          case  246: {
            if ("layout/fr_profile_bkmexpress_0".equals(tag)) {
              return new FrProfileBkmexpressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_bkmexpress is invalid. Received: " + tag);
          }
          case  247: {
            if ("layout/fr_profile_change_password_0".equals(tag)) {
              return new FrProfileChangePasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_change_password is invalid. Received: " + tag);
          }
          case  248: {
            if ("layout/fr_profile_change_security_question_0".equals(tag)) {
              return new FrProfileChangeSecurityQuestionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_change_security_question is invalid. Received: " + tag);
          }
          case  249: {
            if ("layout/fr_profile_companions_0".equals(tag)) {
              return new FrProfileCompanionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_companions is invalid. Received: " + tag);
          }
          // 250 is the last id this method covers. An id one above it is not an error here; it
          // falls out of the switch to the null return.
          case  250: {
            if ("layout/fr_profile_eft_0".equals(tag)) {
              return new FrProfileEftBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_eft is invalid. Received: " + tag);
          }
      }
    // Reached only for ids outside 201 to 250, since every case either returns or throws. Null
    // means this range holds no layout for the id, so callers must check for it and not read it as
    // a failed tag check. A known id with a bad tag never gets here.
    return null;
  }

  /**
   * Binding mapper whose shown method turns an internal id from 251 to 300 into one binding class.
   * Each id is tied to exactly one layout name and one binding class. Renumbering a case, or pairing
   * it with another class, sends views to the wrong binding without any compile error.
   */
  /**
   * Maps layout ids in the 251 to 300 range to their binding implementations, validating each
   * layout tag and returning null for unknown ids.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch selects on internalId alone; the tag is checked only after a case is chosen. So a
    // valid tag paired with the wrong id still throws. For example, id 251 with
    // "layout/fr_profile_idpass_0" throws the fr_profile_ideal message, even though that tag is
    // valid for id 252.
    switch (internalId) {
        // Lower bound of this method's range. An id added below 251 would return null from here
        // unless a case is added for it.
        case  251: {
          // The literal is the receiver of equals, so a null tag gives false here rather than a
          // NullPointerException. It then reaches the throw with the message ending "Received:
          // null". A tag that is not a String also compares false and throws.
          if ("layout/fr_profile_ideal_0".equals(tag)) {
            // component and view are passed to the constructor as received. No null check on
            // either happens in this method.
            return new FrProfileIdealBindingImpl(component, view);
          }
          // Every case ends in a throw or a return. That is what stops Java switch fall-through.
          // If this throw were removed, id 251 with a bad tag would drop into case 252 and fail
          // there with the fr_profile_idpass message instead.
          throw new IllegalArgumentException("The tag for fr_profile_ideal is invalid. Received: " + tag);
        }
        case  252: {
          // Tags must end in "_0" exactly. With "layout/fr_profile_idpass_1", id 252 throws rather
          // than building FrProfileIdpassBindingImpl. Case and underscores must match character
          // for character too.
          if ("layout/fr_profile_idpass_0".equals(tag)) {
            return new FrProfileIdpassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_idpass is invalid. Received: " + tag);
        }
        case  253: {
          if ("layout/fr_profile_interest_0".equals(tag)) {
            return new FrProfileInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_interest is invalid. Received: " + tag);
        }
        case  254: {
          if ("layout/fr_profile_internetbanking_0".equals(tag)) {
            return new FrProfileInternetbankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_internetbanking is invalid. Received: " + tag);
        }
        case  255: {
          if ("layout/fr_profile_klarna_0".equals(tag)) {
            return new FrProfileKlarnaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_klarna is invalid. Received: " + tag);
        }
        case  256: {
          if ("layout/fr_profile_myinfo_0".equals(tag)) {
            return new FrProfileMyinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_myinfo is invalid. Received: " + tag);
        }
        case  257: {
          if ("layout/fr_profile_passenger_detail_0".equals(tag)) {
            return new FrProfilePassengerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_passenger_detail is invalid. Received: " + tag);
        }
        case  258: {
          if ("layout/fr_profile_password_0".equals(tag)) {
            return new FrProfilePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_password is invalid. Received: " + tag);
        }
        case  259: {
          if ("layout/fr_profile_personal_0".equals(tag)) {
            return new FrProfilePersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_personal is invalid. Received: " + tag);
        }
        case  260: {
          if ("layout/fr_profile_pick_credit_card_0".equals(tag)) {
            return new FrProfilePickCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_pick_credit_card is invalid. Received: " + tag);
        }
        case  261: {
          if ("layout/fr_profile_pick_payment_method_0".equals(tag)) {
            return new FrProfilePickPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_pick_payment_method is invalid. Received: " + tag);
        }
        case  262: {
          if ("layout/fr_profile_preference_0".equals(tag)) {
            return new FrProfilePreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_preference is invalid. Received: " + tag);
        }
        case  263: {
          // This tag extends the tag of id 262 with "_selection". Exact equality keeps the two
          // cases apart, so the comparison must stay a full match.
          if ("layout/fr_profile_preference_selection_0".equals(tag)) {
            return new FrProfilePreferenceSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_preference_selection is invalid. Received: " + tag);
        }
        case  264: {
          if ("layout/fr_profile_sofort_0".equals(tag)) {
            return new FrProfileSofortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_sofort is invalid. Received: " + tag);
        }
        case  265: {
          if ("layout/fr_profile_union_pay_0".equals(tag)) {
            return new FrProfileUnionPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_union_pay is invalid. Received: " + tag);
        }
        case  266: {
          // The layout name ends in "_layout" and the tag adds "_0" after it, giving
          // "..._layout_0". The binding class name drops both the suffix and the underscores, so
          // the tag and the class must be read from their own strings, not derived from each
          // other.
          if ("layout/fr_program_partnership_card_item_layout_0".equals(tag)) {
            return new FrProgramPartnershipCardItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_program_partnership_card_item_layout is invalid. Received: " + tag);
        }
        case  267: {
          if ("layout/fr_program_partnership_detail_layout_0".equals(tag)) {
            return new FrProgramPartnershipDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_program_partnership_detail_layout is invalid. Received: " + tag);
        }
        case  268: {
          if ("layout/fr_program_partnership_layout_0".equals(tag)) {
            return new FrProgramPartnershipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_program_partnership_layout is invalid. Received: " + tag);
        }
        case  269: {
          if ("layout/fr_program_partnership_member_layout_0".equals(tag)) {
            return new FrProgramPartnershipMemberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_program_partnership_member_layout is invalid. Received: " + tag);
        }
        case  270: {
          if ("layout/fr_program_partnership_offers_layout_0".equals(tag)) {
            return new FrProgramPartnershipOffersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_program_partnership_offers_layout is invalid. Received: " + tag);
        }
        case  271: {
          if ("layout/fr_promotion_city_home_0".equals(tag)) {
            return new FrPromotionCityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_promotion_city_home is invalid. Received: " + tag);
        }
        case  272: {
          if ("layout/fr_receipt_request_0".equals(tag)) {
            return new FrReceiptRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_receipt_request is invalid. Received: " + tag);
        }
        case  273: {
          if ("layout/fr_refund_methods_0".equals(tag)) {
            return new FrRefundMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_refund_methods is invalid. Received: " + tag);
        }
        case  274: {
          if ("layout/fr_reissue_agency_0".equals(tag)) {
            return new FrReissueAgencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_agency is invalid. Received: " + tag);
        }
        case  275: {
          if ("layout/fr_reissue_assistance_option_0".equals(tag)) {
            return new FrReissueAssistanceOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_assistance_option is invalid. Received: " + tag);
        }
        case  276: {
          if ("layout/fr_reissue_baggage_option_0".equals(tag)) {
            return new FrReissueBaggageOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_baggage_option is invalid. Received: " + tag);
        }
        case  277: {
          if ("layout/fr_reissue_base_dashboard_0".equals(tag)) {
            return new FrReissueBaseDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_base_dashboard is invalid. Received: " + tag);
        }
        case  278: {
          if ("layout/fr_reissue_booking_a_flight_0".equals(tag)) {
            return new FrReissueBookingAFlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_booking_a_flight is invalid. Received: " + tag);
        }
        case  279: {
          if ("layout/fr_reissue_business_meal_0".equals(tag)) {
            return new FrReissueBusinessMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_business_meal is invalid. Received: " + tag);
        }
        case  280: {
          if ("layout/fr_reissue_business_upgrade_0".equals(tag)) {
            return new FrReissueBusinessUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_business_upgrade is invalid. Received: " + tag);
        }
        case  281: {
          // "step_1" is part of the layout name, followed by the "_0" tag suffix. The digit before
          // "_0" belongs to the name, and only the final "_0" is the required ending.
          if ("layout/fr_reissue_change_flight_step_1_0".equals(tag)) {
            return new FrReissueChangeFlightStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_change_flight_step_1 is invalid. Received: " + tag);
        }
        case  282: {
          // The name ends with "step_2" and the tag then ends in "_2_0". Its class is
          // FrReissueChangeFlightStep2BindingImpl, and the digit in that class name comes from the
          // layout name, not the tag suffix.
          if ("layout/fr_reissue_change_flight_step_2_0".equals(tag)) {
            return new FrReissueChangeFlightStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_change_flight_step_2 is invalid. Received: " + tag);
        }
        case  283: {
          if ("layout/fr_reissue_cip_option_0".equals(tag)) {
            return new FrReissueCipOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_cip_option is invalid. Received: " + tag);
        }
        case  284: {
          if ("layout/fr_reissue_contact_information_update_0".equals(tag)) {
            return new FrReissueContactInformationUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_contact_information_update is invalid. Received: " + tag);
        }
        case  285: {
          if ("layout/fr_reissue_dashboard_0".equals(tag)) {
            return new FrReissueDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_dashboard is invalid. Received: " + tag);
        }
        case  286: {
          // This tag differs from id 282 only by the inserted "domestic_". Exact equality keeps
          // the domestic and non-domestic second steps on separate binding classes.
          if ("layout/fr_reissue_domestic_change_flight_step_2_0".equals(tag)) {
            return new FrReissueDomesticChangeFlightStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_domestic_change_flight_step_2 is invalid. Received: " + tag);
        }
        case  287: {
          if ("layout/fr_reissue_flight_detail_0".equals(tag)) {
            return new FrReissueFlightDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_flight_detail is invalid. Received: " + tag);
        }
        case  288: {
          if ("layout/fr_reissue_flight_search_0".equals(tag)) {
            return new FrReissueFlightSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_flight_search is invalid. Received: " + tag);
        }
        case  289: {
          if ("layout/fr_reissue_flight_selection_0".equals(tag)) {
            return new FrReissueFlightSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_flight_selection is invalid. Received: " + tag);
        }
        case  290: {
          // This tag is fr_reissue_flight_selection with "_new" added. The match is exact
          // whole-string equality, so the tag of id 289 never satisfies this case, and this one
          // never satisfies 289. A prefix or contains test here would route one layout to the
          // other's binding.
          if ("layout/fr_reissue_flight_selection_new_0".equals(tag)) {
            return new FrReissueFlightSelectionNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_flight_selection_new is invalid. Received: " + tag);
        }
        case  291: {
          if ("layout/fr_reissue_meal_option_0".equals(tag)) {
            return new FrReissueMealOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_meal_option is invalid. Received: " + tag);
        }
        case  292: {
          if ("layout/fr_reissue_passenger_selection_0".equals(tag)) {
            return new FrReissuePassengerSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_passenger_selection is invalid. Received: " + tag);
        }
        case  293: {
          // This tag extends the tag of id 292 with "_summary". Only an exact match selects this
          // binding, so the shorter tag never reaches it.
          if ("layout/fr_reissue_passenger_selection_summary_0".equals(tag)) {
            return new FrReissuePassengerSelectionSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_passenger_selection_summary is invalid. Received: " + tag);
        }
        case  294: {
          if ("layout/fr_reissue_payment_detail_flight_item_0".equals(tag)) {
            return new FrReissuePaymentDetailFlightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_payment_detail_flight_item is invalid. Received: " + tag);
        }
        case  295: {
          if ("layout/fr_reissue_payment_detail_price_item_0".equals(tag)) {
            return new FrReissuePaymentDetailPriceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_payment_detail_price_item is invalid. Received: " + tag);
        }
        case  296: {
          if ("layout/fr_reissue_payment_details_0".equals(tag)) {
            return new FrReissuePaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_payment_details is invalid. Received: " + tag);
        }
        case  297: {
          if ("layout/fr_reissue_petc_avih_option_0".equals(tag)) {
            return new FrReissuePetcAvihOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_petc_avih_option is invalid. Received: " + tag);
        }
        case  298: {
          if ("layout/fr_reissue_seat_option_0".equals(tag)) {
            return new FrReissueSeatOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_seat_option is invalid. Received: " + tag);
        }
        case  299: {
          if ("layout/fr_reissue_speq_option_0".equals(tag)) {
            return new FrReissueSpeqOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_speq_option is invalid. Received: " + tag);
        }
        // Upper bound of this method's range. An id of 301 or more falls past this case and
        // returns null.
        case  300: {
          if ("layout/fr_reservation_info_0".equals(tag)) {
            return new FrReservationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reservation_info is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId is below 251 or above 300. Every case inside the range either
    // returns or throws, so a known id never gets here. For example, id 301 returns null, while id
    // 251 with a bad tag throws instead.
    return null;
  }

  /**
   * Data binder mapper. The lookup below maps internal layout IDs 301 to 350
   * to their generated binding implementations, checking each layout tag
   * before creating the binding.
   */
    /**
     * Builds the binding for one layout ID and has three outcomes. A matching tag yields a new
     * binding. A wrong tag throws IllegalArgumentException. An ID this switch does not list
     * returns null. For example, ID 312 with tag "layout/fr_splash_0" gives an
     * FrSplashBindingImpl, ID 312 with a null tag throws, and ID 351 returns null. The component
     * and view go to the binding constructor unchanged.
     */
    private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view, int internalId, Object tag) {
        // Every case either returns or throws, so no case falls through into the next. Braces
        // around a case body do not stop Java fall-through. A new case must also end in a return
        // or a throw, or it will run the next case's check.
        switch(internalId) {
            case  301: {
                // The constant is on the left of equals, so a null tag, or a tag that is not a
                // String, fails the check and reaches the throw instead of raising a
                // NullPointerException. Only the exact text with the "_0" suffix is accepted. The
                // same layout name with any other suffix is rejected.
                if ("layout/fr_reservation_options_0".equals(tag)) {
                    // The binding is built only after its tag matched, so a binding class is never
                    // paired with a view whose tag names another layout.
                    return new FrReservationOptionsBindingImpl(component, view);
                }
                // String concatenation renders a null tag as "null". A view with no tag produces
                // "The tag for fr_reservation_options is invalid. Received: null".
                throw new IllegalArgumentException("The tag for fr_reservation_options is invalid. Received: " + tag);
            }
            case  302: {
                if ("layout/fr_rules_domestic_view_pager_layout_0".equals(tag)) {
                    return new FrRulesDomesticViewPagerLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_rules_domestic_view_pager_layout is invalid. Received: " + tag);
            }
            case  303: {
                // The match is exact. The tag of fr_rules_domestic_view_pager_layout, handled by
                // 302, never satisfies this case, even though both names end in
                // "view_pager_layout". Each ID accepts only its own layout's tag.
                if ("layout/fr_rules_view_pager_layout_0".equals(tag)) {
                    return new FrRulesViewPagerLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_rules_view_pager_layout is invalid. Received: " + tag);
            }
            case  304: {
                if ("layout/fr_scan_passport_0".equals(tag)) {
                    return new FrScanPassportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_scan_passport is invalid. Received: " + tag);
            }
            case  305: {
                // Backside and frontside are separate layouts with separate binding classes. A
                // view tagged for one fails the other's check and throws. IDs 305 and 306 cannot
                // trade places unless their tags and classes trade places with them.
                if ("layout/fr_scan_tckk_backside_0".equals(tag)) {
                    return new FrScanTckkBacksideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_scan_tckk_backside is invalid. Received: " + tag);
            }
            case  306: {
                if ("layout/fr_scan_tckk_frontside_0".equals(tag)) {
                    return new FrScanTckkFrontsideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_scan_tckk_frontside is invalid. Received: " + tag);
            }
            case  307: {
                if ("layout/fr_schedule_change_0".equals(tag)) {
                    return new FrScheduleChangeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_schedule_change is invalid. Received: " + tag);
            }
            case  308: {
                if ("layout/fr_seat_passengers_list_0".equals(tag)) {
                    return new FrSeatPassengersListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_seat_passengers_list is invalid. Received: " + tag);
            }
            case  309: {
                if ("layout/fr_seat_refund_summary_0".equals(tag)) {
                    return new FrSeatRefundSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_seat_refund_summary is invalid. Received: " + tag);
            }
            case  310: {
                if ("layout/fr_seat_refund_thank_you_0".equals(tag)) {
                    return new FrSeatRefundThankYouBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_seat_refund_thank_you is invalid. Received: " + tag);
            }
            case  311: {
                if ("layout/fr_select_and_search_item_0".equals(tag)) {
                    return new FrSelectAndSearchItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_select_and_search_item is invalid. Received: " + tag);
            }
            case  312: {
                if ("layout/fr_splash_0".equals(tag)) {
                    return new FrSplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_splash is invalid. Received: " + tag);
            }
            case  313: {
                if ("layout/fr_sport_equipment_0".equals(tag)) {
                    return new FrSportEquipmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_sport_equipment is invalid. Received: " + tag);
            }
            case  314: {
                if ("layout/fr_star_alliance_0".equals(tag)) {
                    return new FrStarAllianceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_star_alliance is invalid. Received: " + tag);
            }
            case  315: {
                if ("layout/fr_status_miles_layout_0".equals(tag)) {
                    return new FrStatusMilesLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_status_miles_layout is invalid. Received: " + tag);
            }
            case  316: {
                if ("layout/fr_stop_over_details_0".equals(tag)) {
                    return new FrStopOverDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_stop_over_details is invalid. Received: " + tag);
            }
            case  317: {
                if ("layout/fr_stop_over_not_available_0".equals(tag)) {
                    return new FrStopOverNotAvailableBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_stop_over_not_available is invalid. Received: " + tag);
            }
            case  318: {
                // This is not a prefix test. A view tagged "layout/fr_student_form_with_file_0",
                // which belongs to 319, fails here and throws.
                if ("layout/fr_student_form_0".equals(tag)) {
                    return new FrStudentFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_student_form is invalid. Received: " + tag);
            }
            case  319: {
                if ("layout/fr_student_form_with_file_0".equals(tag)) {
                    return new FrStudentFormWithFileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_student_form_with_file is invalid. Received: " + tag);
            }
            case  320: {
                if ("layout/fr_terminal_list_0".equals(tag)) {
                    return new FrTerminalListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_terminal_list is invalid. Received: " + tag);
            }
            case  321: {
                if ("layout/fr_terminal_map_0".equals(tag)) {
                    return new FrTerminalMapBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_terminal_map is invalid. Received: " + tag);
            }
            case  322: {
                if ("layout/fr_track_baggage_dialog_0".equals(tag)) {
                    return new FrTrackBaggageDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_track_baggage_dialog is invalid. Received: " + tag);
            }
            case  323: {
                if ("layout/fr_tutorial_0".equals(tag)) {
                    return new FrTutorialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_tutorial is invalid. Received: " + tag);
            }
            case  324: {
                if ("layout/fr_update_agency_contact_info_0".equals(tag)) {
                    return new FrUpdateAgencyContactInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_update_agency_contact_info is invalid. Received: " + tag);
            }
            case  325: {
                if ("layout/fr_update_passenger_info_0".equals(tag)) {
                    return new FrUpdatePassengerInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_update_passenger_info is invalid. Received: " + tag);
            }
            case  326: {
                if ("layout/fr_voucher_queue_0".equals(tag)) {
                    return new FrVoucherQueueBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_voucher_queue is invalid. Received: " + tag);
            }
            case  327: {
                if ("layout/fr_voucher_upgrade_0".equals(tag)) {
                    return new FrVoucherUpgradeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_voucher_upgrade is invalid. Received: " + tag);
            }
            case  328: {
                if ("layout/fr_wallet_details_0".equals(tag)) {
                    return new FrWalletDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wallet_details is invalid. Received: " + tag);
            }
            case  329: {
                if ("layout/fr_wallet_payment_method_0".equals(tag)) {
                    return new FrWalletPaymentMethodBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wallet_payment_method is invalid. Received: " + tag);
            }
            case  330: {
                if ("layout/fr_wallet_sort_and_filter_0".equals(tag)) {
                    return new FrWalletSortAndFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wallet_sort_and_filter is invalid. Received: " + tag);
            }
            case  331: {
                if ("layout/fr_wifi_airplane_web_view_0".equals(tag)) {
                    return new FrWifiAirplaneWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wifi_airplane_web_view is invalid. Received: " + tag);
            }
            case  332: {
                if ("layout/fr_wifi_auth_required_0".equals(tag)) {
                    return new FrWifiAuthRequiredBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wifi_auth_required is invalid. Received: " + tag);
            }
            case  333: {
                // A view tagged "layout/fr_wifi_connected_0" fails this check, because the extra
                // letters make the strings differ. It is handled only by 334.
                if ("layout/fr_wifi_connect_0".equals(tag)) {
                    return new FrWifiConnectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wifi_connect is invalid. Received: " + tag);
            }
            case  334: {
                if ("layout/fr_wifi_connected_0".equals(tag)) {
                    return new FrWifiConnectedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wifi_connected is invalid. Received: " + tag);
            }
            case  335: {
                if ("layout/fr_wifi_connection_failed_0".equals(tag)) {
                    return new FrWifiConnectionFailedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wifi_connection_failed is invalid. Received: " + tag);
            }
            case  336: {
                if ("layout/fr_wifi_flight_information_required_0".equals(tag)) {
                    return new FrWifiFlightInformationRequiredBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wifi_flight_information_required is invalid. Received: " + tag);
            }
            // Within this range the IDs follow the alphabetical order of the layout names. That is
            // why fr_youth_club takes 337 before fr_youth_club_agreement at 338, and why every fr_
            // layout comes before the item_ layouts that start at 346. A layout placed out of that
            // order breaks the pattern that pairs each ID with its name here.
            case  337: {
                if ("layout/fr_youth_club_0".equals(tag)) {
                    return new FrYouthClubBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club is invalid. Received: " + tag);
            }
            case  338: {
                if ("layout/fr_youth_club_agreement_0".equals(tag)) {
                    return new FrYouthClubAgreementBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_agreement is invalid. Received: " + tag);
            }
            case  339: {
                if ("layout/fr_youth_club_card_advantage_page_0".equals(tag)) {
                    return new FrYouthClubCardAdvantagePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_card_advantage_page is invalid. Received: " + tag);
            }
            case  340: {
                if ("layout/fr_youth_club_first_page_0".equals(tag)) {
                    return new FrYouthClubFirstPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_first_page is invalid. Received: " + tag);
            }
            case  341: {
                if ("layout/fr_youth_club_info_screen_0".equals(tag)) {
                    return new FrYouthClubInfoScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_info_screen is invalid. Received: " + tag);
            }
            case  342: {
                if ("layout/fr_youth_club_promotion_codes_0".equals(tag)) {
                    return new FrYouthClubPromotionCodesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_promotion_codes is invalid. Received: " + tag);
            }
            case  343: {
                if ("layout/fr_youth_club_second_page_0".equals(tag)) {
                    return new FrYouthClubSecondPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_second_page is invalid. Received: " + tag);
            }
            case  344: {
                if ("layout/fr_youth_club_third_page_0".equals(tag)) {
                    return new FrYouthClubThirdPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_third_page is invalid. Received: " + tag);
            }
            case  345: {
                if ("layout/fr_youth_club_web_detail_0".equals(tag)) {
                    return new FrYouthClubWebDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_web_detail is invalid. Received: " + tag);
            }
            // The item_ layouts use the same rule as the fr_ layouts above. The tag must carry the
            // "layout/" prefix and the "_0" suffix around the exact layout name.
            case  346: {
                if ("layout/item_action_buy_baggage_0".equals(tag)) {
                    return new ItemActionBuyBaggageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_action_buy_baggage is invalid. Received: " + tag);
            }
            case  347: {
                if ("layout/item_additional_services_selection_0".equals(tag)) {
                    return new ItemAdditionalServicesSelectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_additional_services_selection is invalid. Received: " + tag);
            }
            case  348: {
                if ("layout/item_agency_contact_info_0".equals(tag)) {
                    return new ItemAgencyContactInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_agency_contact_info is invalid. Received: " + tag);
            }
            case  349: {
                if ("layout/item_airport_lounge_header_0".equals(tag)) {
                    return new ItemAirportLoungeHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_airport_lounge_header is invalid. Received: " + tag);
            }
            // This is the highest ID handled here. Any larger ID skips every case and reaches the
            // null return below.
            case  350: {
                if ("layout/item_ancillary_detail_baggage_header_0".equals(tag)) {
                    return new ItemAncillaryDetailBaggageHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ancillary_detail_baggage_header is invalid. Received: " + tag);
            }
        }
        // Only an ID outside the listed cases reaches this line. Null means this method does not
        // handle the ID. That differs from the throws above, which mean the ID is handled here but
        // the view carries a tag for some other layout. Callers that treat null as an error would
        // turn an unhandled ID into a failure.
        return null;
    }

  /**
   * Turns a layout id and a view's root tag into the binding class for that layout. A binding is
   * built only when the id and the tag name the same layout, so a mismatched pair never yields a
   * binding of the wrong type.
   */
  // Maps layout ids 351 to 400 to their bindings, after checking the layout tag.
  private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next.
    // An id with no case here skips the switch and reaches the null return at the end.
    switch(internalId) {
      case 351: {
        // The literal is the receiver of equals, so a null tag causes no NullPointerException
        // here. It fails the match and reaches the IllegalArgumentException, whose message then
        // ends in "Received: null". Only the exact string "layout/" + layout name + "_0" is
        // accepted, and the same holds in every case below.
        if ("layout/item_ancillary_detail_insurance_fare_0".equals(tag)) {
          return new ItemAncillaryDetailInsuranceFareBindingImpl(component, view);
        }
        // The message names the layout expected for this id and appends the tag that arrived, so
        // one line shows both sides of a mismatch.
        throw new IllegalArgumentException("The tag for item_ancillary_detail_insurance_fare is invalid. Received: " + tag);
      }
      case 352: {
        // Each binding class name is the layout name in camel case plus "BindingImpl", so
        // item_ancillary_detail_package_offer becomes ItemAncillaryDetailPackageOfferBindingImpl.
        // Renaming a layout means changing the tag literal, the message and the class name
        // together.
        if ("layout/item_ancillary_detail_package_offer_0".equals(tag)) {
          return new ItemAncillaryDetailPackageOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_detail_package_offer is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/item_ancillary_horizontal_divider_0".equals(tag)) {
          return new ItemAncillaryHorizontalDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_horizontal_divider is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/item_ancillary_insurance_detail_0".equals(tag)) {
          return new ItemAncillaryInsuranceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_insurance_detail is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/item_ancillary_ordered_flight_header_0".equals(tag)) {
          return new ItemAncillaryOrderedFlightHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_ordered_flight_header is invalid. Received: " + tag);
      }
      case 356: {
        // Id 356 is a separate layout from 355 even though their names overlap. Its tag must end
        // in "_new_0", so a view tagged for item_ancillary_ordered_flight_header gets the
        // exception here, not this binding.
        if ("layout/item_ancillary_ordered_flight_header_new_0".equals(tag)) {
          return new ItemAncillaryOrderedFlightHeaderNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_ordered_flight_header_new is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/item_ancillary_passenger_baggage_detail_0".equals(tag)) {
          return new ItemAncillaryPassengerBaggageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_passenger_baggage_detail is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/item_ancillary_passenger_paid_meal_detail_0".equals(tag)) {
          return new ItemAncillaryPassengerPaidMealDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_passenger_paid_meal_detail is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/item_ancillary_passenger_petc_avih_0".equals(tag)) {
          return new ItemAncillaryPassengerPetcAvihBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_passenger_petc_avih is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/item_ancillary_passenger_seat_0".equals(tag)) {
          return new ItemAncillaryPassengerSeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_passenger_seat is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/item_ancillary_passenger_speq_detail_0".equals(tag)) {
          return new ItemAncillaryPassengerSpeqDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_passenger_speq_detail is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/item_award_brand_list_0".equals(tag)) {
          return new ItemAwardBrandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_award_brand_list is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/item_bag_drop_shortcut_0".equals(tag)) {
          return new ItemBagDropShortcutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_drop_shortcut is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/item_baggage_type_info_0".equals(tag)) {
          return new ItemBaggageTypeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_baggage_type_info is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/item_baggage_type_selection_0".equals(tag)) {
          return new ItemBaggageTypeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_baggage_type_selection is invalid. Received: " + tag);
      }
      case 366: {
        // The layout name itself ends in "_binding", so the naming rule doubles the word:
        // item_booking_flight_search_cabin_item_binding becomes
        // ItemBookingFlightSearchCabinItemBindingBindingImpl. The double "Binding" matches the
        // layout name and has to stay.
        if ("layout/item_booking_flight_search_cabin_item_binding_0".equals(tag)) {
          return new ItemBookingFlightSearchCabinItemBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_flight_search_cabin_item_binding is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/item_booking_flight_search_domestic_0".equals(tag)) {
          return new ItemBookingFlightSearchDomesticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_flight_search_domestic is invalid. Received: " + tag);
      }
      case 368: {
        // This layout also ends in "_binding", which gives the same doubled "BindingBinding" in
        // the class name as for id 366.
        if ("layout/item_booking_flight_search_flight_detail_common_binding_0".equals(tag)) {
          return new ItemBookingFlightSearchFlightDetailCommonBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_flight_search_flight_detail_common_binding is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/item_brand_list_0".equals(tag)) {
          return new ItemBrandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_list is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/item_check_all_passenger_surname_0".equals(tag)) {
          return new ItemCheckAllPassengerSurnameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_all_passenger_surname is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/item_cip_0".equals(tag)) {
          return new ItemCipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cip is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/item_cip_info_0".equals(tag)) {
          return new ItemCipInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cip_info is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/item_cip_info_detail_0".equals(tag)) {
          return new ItemCipInfoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cip_info_detail is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/item_companion_onboarding_0".equals(tag)) {
          return new ItemCompanionOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_companion_onboarding is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/item_divider_gray_dark_0".equals(tag)) {
          return new ItemDividerGrayDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_divider_gray_dark is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/item_domestic_reissue_flight_adapter_0".equals(tag)) {
          return new ItemDomesticReissueFlightAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_domestic_reissue_flight_adapter is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/item_extra_baggage_info_0".equals(tag)) {
          return new ItemExtraBaggageInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_extra_baggage_info is invalid. Received: " + tag);
      }
      case 378: {
        if ("layout/item_fare_rules_brand_header_0".equals(tag)) {
          return new ItemFareRulesBrandHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fare_rules_brand_header is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/item_fare_rules_header_0".equals(tag)) {
          return new ItemFareRulesHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fare_rules_header is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/item_fare_rules_icon_0".equals(tag)) {
          return new ItemFareRulesIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fare_rules_icon is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/item_fare_rules_info_0".equals(tag)) {
          return new ItemFareRulesInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fare_rules_info is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/item_fare_rules_item_header_0".equals(tag)) {
          return new ItemFareRulesItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fare_rules_item_header is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/item_fare_rules_price_0".equals(tag)) {
          return new ItemFareRulesPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fare_rules_price is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/item_flight_header_0".equals(tag)) {
          return new ItemFlightHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_header is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/item_flight_ports_0".equals(tag)) {
          return new ItemFlightPortsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_ports is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/item_flight_search_international_0".equals(tag)) {
          return new ItemFlightSearchInternationalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_search_international is invalid. Received: " + tag);
      }
      case 387: {
        if ("layout/item_flight_segment_0".equals(tag)) {
          return new ItemFlightSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_segment is invalid. Received: " + tag);
      }
      case 388: {
        // Ids 387 and 388 take different tags, item_flight_segment_0 and
        // item_flight_segment_dark_0. A view from one layout passed with the other's id throws
        // instead of getting the look-alike binding.
        if ("layout/item_flight_segment_dark_0".equals(tag)) {
          return new ItemFlightSegmentDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_segment_dark is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/item_flight_segment_header_0".equals(tag)) {
          return new ItemFlightSegmentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_segment_header is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/item_flight_selection_0".equals(tag)) {
          return new ItemFlightSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_selection is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/item_flight_ssr_paid_meal_0".equals(tag)) {
          return new ItemFlightSsrPaidMealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_ssr_paid_meal is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/item_help_menu_0".equals(tag)) {
          return new ItemHelpMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_menu is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/item_international_brand_list_0".equals(tag)) {
          return new ItemInternationalBrandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_international_brand_list is invalid. Received: " + tag);
      }
      case 394: {
        // The tag keeps "brandpackageinfo" as one word, so the class name has lowercase letters
        // after "Brand". Splitting the word in the tag but not in the class name, or the reverse,
        // breaks the link between them.
        if ("layout/item_international_brandpackageinfo_0".equals(tag)) {
          return new ItemInternationalBrandpackageinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_international_brandpackageinfo is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/item_invite_friends_0".equals(tag)) {
          return new ItemInviteFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_friends is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/item_irr_emd_info_0".equals(tag)) {
          return new ItemIrrEmdInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_irr_emd_info is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/item_meal_selection_0".equals(tag)) {
          return new ItemMealSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meal_selection is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/item_ms_card_info_foreground_0".equals(tag)) {
          return new ItemMsCardInfoForegroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ms_card_info_foreground is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/item_option_baggage_detail_0".equals(tag)) {
          return new ItemOptionBaggageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_baggage_detail is invalid. Received: " + tag);
      }
      case 400: {
        if ("layout/item_option_cm_offers_0".equals(tag)) {
          return new ItemOptionCmOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_cm_offers is invalid. Received: " + tag);
      }
    }
    // Reached only for ids with no case above. Null tells the caller that this method has no
    // binding for the id. A known id with a wrong tag throws instead.
    return null;
  }

  /**
   * Maps data binding layout ids to their binding implementations.
   */
  /**
   * Builds the binding for layout ids 401 through 450, checking each view tag
   * before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding8(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 401 to 450 are handled here, each in its own case. The id picks the binding class,
    // and the tag then confirms that the view belongs to that layout. Any other id goes to the
    // default branch and yields null instead of an exception. A null result therefore means the id
    // is outside this range, while an exception means the id was right but the view was not.
    switch (internalId) {
        case 401: {
          // The literal sits on the left of equals, so a null or non-string tag just fails the
          // comparison and reaches the throw below without a NullPointerException. Only the exact
          // "_0" form of the tag is accepted; the same layout name with any other suffix is
          // rejected.
          if ("layout/item_over_weight_selection_0".equals(tag)) {
            // The component is handed to the binding as received; this method neither checks nor
            // replaces it, so a null component reaches the constructor unchanged. The view itself
            // is only passed on after its tag has matched this layout.
            return new ItemOverWeightSelectionBindingImpl(component, view);
          }
          // This is reached whenever the tag does not match, including a null tag. The message
          // names the expected layout without the "layout/" prefix and the "_0" suffix, then
          // appends the tag as received, so a null tag prints as "Received: null".
          throw new IllegalArgumentException("The tag for item_over_weight_selection is invalid. Received: " + tag);
        }
        // Each case keeps three things together: the id, the tag literal and the binding class.
        // Ids run consecutively in alphabetical order of layout name. Changing one of the three
        // without the other two makes a matching view fail its check or pairs an id with the wrong
        // class.
        case 402: {
          if ("layout/item_package_offers_detail_list_inner_item_0".equals(tag)) {
            return new ItemPackageOffersDetailListInnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package_offers_detail_list_inner_item is invalid. Received: " + tag);
        }
        case 403: {
          if ("layout/item_package_offers_detail_list_item_0".equals(tag)) {
            return new ItemPackageOffersDetailListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package_offers_detail_list_item is invalid. Received: " + tag);
        }
        case 404: {
          if ("layout/item_paid_meal_selection_0".equals(tag)) {
            return new ItemPaidMealSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paid_meal_selection is invalid. Received: " + tag);
        }
        case 405: {
          if ("layout/item_passenger_additional_services_detail_0".equals(tag)) {
            return new ItemPassengerAdditionalServicesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_additional_services_detail is invalid. Received: " + tag);
        }
        case 406: {
          if ("layout/item_passenger_baggage_detail_0".equals(tag)) {
            return new ItemPassengerBaggageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_baggage_detail is invalid. Received: " + tag);
        }
        case 407: {
          if ("layout/item_passenger_hes_code_0".equals(tag)) {
            return new ItemPassengerHesCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_hes_code is invalid. Received: " + tag);
        }
        case 408: {
          if ("layout/item_passenger_name_change_0".equals(tag)) {
            return new ItemPassengerNameChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_name_change is invalid. Received: " + tag);
        }
        case 409: {
          if ("layout/item_passenger_seat_detail_0".equals(tag)) {
            return new ItemPassengerSeatDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_seat_detail is invalid. Received: " + tag);
        }
        case 410: {
          if ("layout/item_passenger_seat_refund_0".equals(tag)) {
            return new ItemPassengerSeatRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_seat_refund is invalid. Received: " + tag);
        }
        case 411: {
          if ("layout/item_passenger_seat_selection_0".equals(tag)) {
            return new ItemPassengerSeatSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_seat_selection is invalid. Received: " + tag);
        }
        case 412: {
          if ("layout/item_payment_detail_0".equals(tag)) {
            return new ItemPaymentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_detail is invalid. Received: " + tag);
        }
        case 413: {
          if ("layout/item_petc_avih_another_selection_0".equals(tag)) {
            return new ItemPetcAvihAnotherSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_petc_avih_another_selection is invalid. Received: " + tag);
        }
        case 414: {
          if ("layout/item_petc_avih_breed_selection_0".equals(tag)) {
            return new ItemPetcAvihBreedSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_petc_avih_breed_selection is invalid. Received: " + tag);
        }
        case 415: {
          if ("layout/item_petc_avih_passenger_0".equals(tag)) {
            return new ItemPetcAvihPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_petc_avih_passenger is invalid. Received: " + tag);
        }
        case 416: {
          if ("layout/item_petc_avih_selection_0".equals(tag)) {
            return new ItemPetcAvihSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_petc_avih_selection is invalid. Received: " + tag);
        }
        case 417: {
          if ("layout/item_pnr_0".equals(tag)) {
            return new ItemPnrBindingImpl(component, view);
          }
          // For example, if id 417 arrives with a view tagged "layout/item_saved_pnr_0", the check
          // fails and the message reads "The tag for item_pnr is invalid. Received:
          // layout/item_saved_pnr_0". That tag is exactly the one case 427 would accept, so the id
          // and the tag must come from the same layout.
          throw new IllegalArgumentException("The tag for item_pnr is invalid. Received: " + tag);
        }
        case 418: {
          if ("layout/item_price_break_down_expandable_0".equals(tag)) {
            return new ItemPriceBreakDownExpandableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price_break_down_expandable is invalid. Received: " + tag);
        }
        case 419: {
          if ("layout/item_price_break_down_single_0".equals(tag)) {
            return new ItemPriceBreakDownSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price_break_down_single is invalid. Received: " + tag);
        }
        // The comparison is exact, not a prefix match. The tag
        // "layout/item_price_break_down_single_0" accepted by case 419 fails here, because this
        // case needs "_title" before the "_0".
        case 420: {
          if ("layout/item_price_break_down_single_title_0".equals(tag)) {
            return new ItemPriceBreakDownSingleTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price_break_down_single_title is invalid. Received: " + tag);
        }
        case 421: {
          if ("layout/item_price_break_down_title_0".equals(tag)) {
            return new ItemPriceBreakDownTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price_break_down_title is invalid. Received: " + tag);
        }
        case 422: {
          if ("layout/item_receipt_request_passenger_info_0".equals(tag)) {
            return new ItemReceiptRequestPassengerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_receipt_request_passenger_info is invalid. Received: " + tag);
        }
        case 423: {
          if ("layout/item_reissue_passenger_0".equals(tag)) {
            return new ItemReissuePassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reissue_passenger is invalid. Received: " + tag);
        }
        case 424: {
          if ("layout/item_reservation_option_detail_0".equals(tag)) {
            return new ItemReservationOptionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reservation_option_detail is invalid. Received: " + tag);
        }
        case 425: {
          if ("layout/item_reserved_flight_0".equals(tag)) {
            return new ItemReservedFlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reserved_flight is invalid. Received: " + tag);
        }
        case 426: {
          if ("layout/item_restaurant_list_header_item_0".equals(tag)) {
            return new ItemRestaurantListHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_restaurant_list_header_item is invalid. Received: " + tag);
        }
        case 427: {
          if ("layout/item_saved_pnr_0".equals(tag)) {
            return new ItemSavedPnrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_pnr is invalid. Received: " + tag);
        }
        case 428: {
          if ("layout/item_seat_detail_fare_0".equals(tag)) {
            return new ItemSeatDetailFareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_detail_fare is invalid. Received: " + tag);
        }
        case 429: {
          if ("layout/item_seat_flight_header_0".equals(tag)) {
            return new ItemSeatFlightHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_flight_header is invalid. Received: " + tag);
        }
        case 430: {
          if ("layout/item_seat_flight_manage_0".equals(tag)) {
            return new ItemSeatFlightManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_flight_manage is invalid. Received: " + tag);
        }
        case 431: {
          if ("layout/item_seat_flight_manage_header_0".equals(tag)) {
            return new ItemSeatFlightManageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_flight_manage_header is invalid. Received: " + tag);
        }
        case 432: {
          if ("layout/item_seat_flight_manage_warning_0".equals(tag)) {
            return new ItemSeatFlightManageWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_flight_manage_warning is invalid. Received: " + tag);
        }
        case 433: {
          if ("layout/item_seat_refund_thank_you_passenger_0".equals(tag)) {
            return new ItemSeatRefundThankYouPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_refund_thank_you_passenger is invalid. Received: " + tag);
        }
        case 434: {
          if ("layout/item_seat_summary_flight_header_0".equals(tag)) {
            return new ItemSeatSummaryFlightHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_summary_flight_header is invalid. Received: " + tag);
        }
        case 435: {
          if ("layout/item_speq_ordered_flight_header_0".equals(tag)) {
            return new ItemSpeqOrderedFlightHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speq_ordered_flight_header is invalid. Received: " + tag);
        }
        case 436: {
          if ("layout/item_sport_equipment_0".equals(tag)) {
            return new ItemSportEquipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sport_equipment is invalid. Received: " + tag);
        }
        case 437: {
          if ("layout/item_thank_you_0".equals(tag)) {
            return new ItemThankYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thank_you is invalid. Received: " + tag);
        }
        case 438: {
          if ("layout/item_transparent_divider_0".equals(tag)) {
            return new ItemTransparentDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transparent_divider is invalid. Received: " + tag);
        }
        case 439: {
          if ("layout/item_upgrade_gift_right_0".equals(tag)) {
            return new ItemUpgradeGiftRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upgrade_gift_right is invalid. Received: " + tag);
        }
        case 440: {
          if ("layout/item_voucher_flight_0".equals(tag)) {
            return new ItemVoucherFlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_flight is invalid. Received: " + tag);
        }
        case 441: {
          if ("layout/item_voucher_flight_segment_0".equals(tag)) {
            return new ItemVoucherFlightSegmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_flight_segment is invalid. Received: " + tag);
        }
        case 442: {
          if ("layout/item_voucher_group_0".equals(tag)) {
            return new ItemVoucherGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_group is invalid. Received: " + tag);
        }
        case 443: {
          if ("layout/item_voucher_queue_completed_0".equals(tag)) {
            return new ItemVoucherQueueCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_queue_completed is invalid. Received: " + tag);
        }
        case 444: {
          if ("layout/item_wallet_credit_card_0".equals(tag)) {
            return new ItemWalletCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_credit_card is invalid. Received: " + tag);
        }
        case 445: {
          if ("layout/item_whatsapp_sticker_0".equals(tag)) {
            return new ItemWhatsappStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_whatsapp_sticker is invalid. Received: " + tag);
        }
        // From here on the layout names start with "layout_" instead of "item_". The tag still
        // carries the "layout/" folder prefix ahead of the name, which gives the doubled form
        // "layout/layout_agency_add_passenger_0".
        case 446: {
          if ("layout/layout_agency_add_passenger_0".equals(tag)) {
            return new LayoutAgencyAddPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_agency_add_passenger is invalid. Received: " + tag);
        }
        case 447: {
          if ("layout/layout_bottom_price_and_continue_0".equals(tag)) {
            return new LayoutBottomPriceAndContinueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_price_and_continue is invalid. Received: " + tag);
        }
        case 448: {
          if ("layout/layout_engine_button_0".equals(tag)) {
            return new LayoutEngineButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_engine_button is invalid. Received: " + tag);
        }
        case 449: {
          if ("layout/layout_next_flight_check_in_0".equals(tag)) {
            return new LayoutNextFlightCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_next_flight_check_in is invalid. Received: " + tag);
        }
        // This is the last id in this method. The method's doc comment states the 401 to 450
        // range, so a case added beyond it needs that range updated too.
        case 450: {
          if ("layout/layout_request_receipt_popup_0".equals(tag)) {
            return new LayoutRequestReceiptPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_request_receipt_popup is invalid. Received: " + tag);
        }
        // No layout in this range has this id. Null is returned without looking at the tag, so the
        // tag of such a view is never checked here.
        default: {
          return null;
        }
    }
  }

  /** Maps layout ids and layout tags to the generated view bindings. */
  /**
   * Builds bindings for internal ids 451 to 479. The view's tag must equal the exact
   * "layout/<name>_0" string for that id, or an IllegalArgumentException naming the layout and the
   * received tag is thrown. A tag that is not a String never equals the literal, so it also
   * throws. Ids outside this block return null.
   */
  private final ViewDataBinding internalGetViewDataBinding9(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      case 451: {
        // The "_0" suffix is part of the expected tag. A tag for the same layout with any other
        // suffix does not match and throws.
        if ("layout/layout_seat_price_0".equals(tag)) {
          return new LayoutSeatPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_seat_price is invalid. Received: " + tag);
      }
      case 452: {
        if ("layout/layout_thank_you_header_0".equals(tag)) {
          return new LayoutThankYouHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_thank_you_header is invalid. Received: " + tag);
      }
      case 453: {
        if ("layout/layout_webview_zoom_control_0".equals(tag)) {
          return new LayoutWebviewZoomControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_webview_zoom_control is invalid. Received: " + tag);
      }
      case 454: {
        if ("layout/list_adapter_additional_services_baevisa_0".equals(tag)) {
          return new ListAdapterAdditionalServicesBaevisaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_baevisa is invalid. Received: " + tag);
      }
      case 455: {
        if ("layout/list_adapter_additional_services_baggage_0".equals(tag)) {
          return new ListAdapterAdditionalServicesBaggageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_baggage is invalid. Received: " + tag);
      }
      case 456: {
        if ("layout/list_adapter_additional_services_ciplounge_0".equals(tag)) {
          return new ListAdapterAdditionalServicesCiploungeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_ciplounge is invalid. Received: " + tag);
      }
      case 457: {
        if ("layout/list_adapter_additional_services_insurance_0".equals(tag)) {
          return new ListAdapterAdditionalServicesInsuranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_insurance is invalid. Received: " + tag);
      }
      case 458: {
        if ("layout/list_adapter_additional_services_packageoffers_0".equals(tag)) {
          return new ListAdapterAdditionalServicesPackageoffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_packageoffers is invalid. Received: " + tag);
      }
      case 459: {
        if ("layout/list_adapter_additional_services_paidmeal_0".equals(tag)) {
          return new ListAdapterAdditionalServicesPaidmealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_paidmeal is invalid. Received: " + tag);
      }
      case 460: {
        if ("layout/list_adapter_additional_services_petc_0".equals(tag)) {
          return new ListAdapterAdditionalServicesPetcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_petc is invalid. Received: " + tag);
      }
      case 461: {
        if ("layout/list_adapter_additional_services_reservation_0".equals(tag)) {
          return new ListAdapterAdditionalServicesReservationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_reservation is invalid. Received: " + tag);
      }
      case 462: {
        if ("layout/list_adapter_additional_services_seat_0".equals(tag)) {
          return new ListAdapterAdditionalServicesSeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_seat is invalid. Received: " + tag);
      }
      case 463: {
        if ("layout/list_adapter_additional_services_speq_0".equals(tag)) {
          return new ListAdapterAdditionalServicesSpeqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_speq is invalid. Received: " + tag);
      }
      case 464: {
        if ("layout/list_adapter_brand_rules_0".equals(tag)) {
          return new ListAdapterBrandRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_brand_rules is invalid. Received: " + tag);
      }
      case 465: {
        if ("layout/list_adapter_credit_card_0".equals(tag)) {
          return new ListAdapterCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_credit_card is invalid. Received: " + tag);
      }
      case 466: {
        if ("layout/list_adapter_fare_rules_icon_0".equals(tag)) {
          return new ListAdapterFareRulesIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_fare_rules_icon is invalid. Received: " + tag);
      }
      case 467: {
        if ("layout/list_adapter_fare_rules_price_0".equals(tag)) {
          return new ListAdapterFareRulesPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_fare_rules_price is invalid. Received: " + tag);
      }
      case 468: {
        if ("layout/list_adapter_mini_rules_0".equals(tag)) {
          return new ListAdapterMiniRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_mini_rules is invalid. Received: " + tag);
      }
      case 469: {
        if ("layout/list_adapter_notification_item_0".equals(tag)) {
          return new ListAdapterNotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_notification_item is invalid. Received: " + tag);
      }
      case 470: {
        if ("layout/list_adapter_passenger_change_name_informations_0".equals(tag)) {
          return new ListAdapterPassengerChangeNameInformationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_passenger_change_name_informations is invalid. Received: " + tag);
      }
      case 471: {
        if ("layout/list_adapter_reissue_flight_detail_0".equals(tag)) {
          return new ListAdapterReissueFlightDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_reissue_flight_detail is invalid. Received: " + tag);
      }
      case 472: {
        if ("layout/list_adapter_reissue_flight_selection_0".equals(tag)) {
          return new ListAdapterReissueFlightSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_reissue_flight_selection is invalid. Received: " + tag);
      }
      case 473: {
        if ("layout/list_adapter_reissue_passenger_assistance_0".equals(tag)) {
          return new ListAdapterReissuePassengerAssistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_reissue_passenger_assistance is invalid. Received: " + tag);
      }
      case 474: {
        if ("layout/list_adapter_reissue_passenger_meal_0".equals(tag)) {
          return new ListAdapterReissuePassengerMealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_reissue_passenger_meal is invalid. Received: " + tag);
      }
      case 475: {
        if ("layout/list_adapter_reissue_seat_option_flight_0".equals(tag)) {
          return new ListAdapterReissueSeatOptionFlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_reissue_seat_option_flight is invalid. Received: " + tag);
      }
      case 476: {
        if ("layout/list_adapter_reissue_traveler_passenger_0".equals(tag)) {
          return new ListAdapterReissueTravelerPassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_reissue_traveler_passenger is invalid. Received: " + tag);
      }
      case 477: {
        if ("layout/list_checkin_offer_item_0".equals(tag)) {
          return new ListCheckinOfferItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_checkin_offer_item is invalid. Received: " + tag);
      }
      case 478: {
        if ("layout/spinner_item_normal_blue_background_0".equals(tag)) {
          return new SpinnerItemNormalBlueBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_item_normal_blue_background is invalid. Received: " + tag);
      }
      case 479: {
        if ("layout/youth_club_promotion_code_item_0".equals(tag)) {
          return new YouthClubPromotionCodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for youth_club_promotion_code_item is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is unknown to this mapper, so the method returns null instead
    // of throwing.
    if(localizedLayoutId > 0) {
      // The generated tag selects which binding class applies. A data-bound layout whose root lost
      // its tag fails loudly here rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in blocks of 50, one helper per block.
      switch((localizedLayoutId - 1) / 50) {
        // With the block size of 50, internal id 451 gives (451 - 1) / 50 = 9, and 479 gives 478 /
        // 50 = 9. Both go to helper 9. Id 1 gives 0 / 50 = 0 and goes to helper 0.
        case 0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        case 2:
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        case 3:
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        case 4:
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        case 5:
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        case 6:
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        case 7:
          return internalGetViewDataBinding7(component, view, localizedLayoutId, tag);
        case 8:
          return internalGetViewDataBinding8(component, view, localizedLayoutId, tag);
        // Block 9 covers ids 451 to 500, but the helper only has cases up to 479. Higher ids in
        // this block fall to its default and return null.
        case 9:
          return internalGetViewDataBinding9(component, view, localizedLayoutId, tag);
        // An internal id above 500 has no helper and falls through to the final return null.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout id with a tagged first view still
      // reaches the final return null, because no multi-root layout is built here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same "unknown" value that the lookup uses for a missing key.
    if (tag == null) {
      return 0;
    }
    // The tag must match a key exactly, for example "layout/layout_seat_price_0". Any other
    // string, including one with a different suffix, yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result is returned as it is, with no fallback value for an id it does not
    // contain.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency is added. It is the base adapters mapper
    // from the data binding library, so layouts and ids it knows are handled there rather than
    // here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps each binding variable id to its variable name. The ids run from 0 to 40 with no gaps.
   * From id 1 upward they follow the names in ASCII order. Inserting a name therefore shifts the
   * id of every name that sorts after it, and any code holding these numbers must change along
   * with the table.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 41 equals the number of entries (keys 0 through 40), so the backing arrays
     * never grow while the static block runs. SparseArray keeps its keys sorted and finds them by
     * binary search. Because the keys are put in ascending order, each put lands at the end and no
     * elements shift. Final fixes only the reference: the SparseArray itself stays mutable and is
     * shared by every caller, so a put from anywhere else changes lookups for all of them.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      // The static block runs once, under the JVM's class-initialization lock, before sKeys is
      // first read, so readers of this class see the full table. Id 0 is held for "_all" instead
      // of taking its sorted place: '_' is 95 in ASCII, between uppercase and lowercase letters.
      // In the data binding library, a property change reported with id 0 means every property of
      // the source changed, so this entry must stay at 0.
      sKeys.put(0, "_all");
      // This name starts with an uppercase letter. Uppercase letters sort before lowercase in
      // ASCII ('P' is 80, 'b' is 98), which is why it gets id 1, ahead of "baggageDetail". Names
      // are case-sensitive and stored exactly as written, so "PassengerPaidMealItemViewModel" and
      // "passengerPaidMealItemViewModel" would be two different keys.
      sKeys.put(1, "PassengerPaidMealItemViewModel");
      sKeys.put(2, "baggageDetail");
      sKeys.put(3, "baggageModel");
      sKeys.put(4, "breedModel");
      sKeys.put(5, "checkInOption");
      sKeys.put(6, "flightAdapter");
      sKeys.put(7, "flightCount");
      // "flightDetail" gets a lower id than "flightDetailSeatItem" because a string that is a
      // prefix of another sorts first. A new name starting with "flightDetail" would fall between
      // or after these two and renumber everything below it.
      sKeys.put(8, "flightDetail");
      sKeys.put(9, "flightDetailSeatItem");
      sKeys.put(10, "flightHeaderModel");
      sKeys.put(11, "flightSearchViewModel");
      sKeys.put(12, "flightSelectionViewModel");
      sKeys.put(13, "flightViewModel");
      sKeys.put(14, "isPastFlight");
      sKeys.put(15, "itemSize");
      sKeys.put(16, "listener");
      sKeys.put(17, "model");
      sKeys.put(18, "packageOfferImageView");
      sKeys.put(19, "packageOfferTypeButtonText");
      sKeys.put(20, "passengerBaggageViewModel");
      sKeys.put(21, "passengerCipAirportLoungeHeaderViewModel");
      sKeys.put(22, "passengerCipViewModel");
      sKeys.put(23, "passengerEmdListModel");
      sKeys.put(24, "passengerSeatSelectionModel");
      sKeys.put(25, "passengerSeatViewModel");
      sKeys.put(26, "passengerSpeqViewModel");
      sKeys.put(27, "paymentDetailModel");
      // "portViewModel" comes before "position" because the two differ at the fourth character,
      // and 'r' sorts before 's'. The sort compares whole names character by character, not by
      // word.
      sKeys.put(28, "portViewModel");
      sKeys.put(29, "position");
      sKeys.put(30, "priceViewModel");
      sKeys.put(31, "refundFare");
      sKeys.put(32, "selectedFirstPetcAvih");
      sKeys.put(33, "selectedSecondPetcAvih");
      sKeys.put(34, "showSelectedOffer");
      sKeys.put(35, "speqModel");
      sKeys.put(36, "swipeListener");
      sKeys.put(37, "thankYouModel");
      sKeys.put(38, "totalFare");
      sKeys.put(39, "utils");
      // This is the highest id, 40. A new variable goes into its sorted slot rather than at the
      // end. That raises the count, and so the capacity needed, to 42, and it moves every id after
      // the slot up by one.
      sKeys.put(40, "viewModel");
    }

    /**
     * The private constructor blocks instantiation; the class exists only to hold the static
     * table, which callers reach through sKeys.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps a root view tag string to its layout resource id. Each key is "layout/" plus the resource
   * name plus "_0"; for example, the resource ac_base is stored as "layout/ac_base_0". HashMap.get
   * returns null for a tag that has no entry, including a known name with any other suffix.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 479 is the number of entries put below. With HashMap's default load factor of 0.75, the
     * requested capacity is rounded up to a power of two, 512 buckets, which gives a resize
     * threshold of 384 (512 × 0.75). The table therefore doubles once, to 1024, when the 385th
     * entry is inserted. This affects only the one-time cost of the static block, not later
     * lookups. Final fixes only the reference; the map itself stays mutable and shared by all
     * callers.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(479);

    static {
      // Keys must be unique. A second put with the same key silently replaces the earlier value,
      // so a duplicated name would keep only the last layout id. The entries are listed in
      // ascending order of resource name. HashMap ignores that order; it only makes an entry easy
      // to find or place. Each value is an int R.layout constant, boxed to Integer by the put.
      sKeys.put("layout/ac_base_0", com.weltatix.mobile.R.layout.ac_base);
      sKeys.put("layout/ac_checkin_smart_engine_0", com.weltatix.mobile.R.layout.ac_checkin_smart_engine);
      sKeys.put("layout/ac_companion_onboarding_0", com.weltatix.mobile.R.layout.ac_companion_onboarding);
      sKeys.put("layout/ac_custom_scanner_0", com.weltatix.mobile.R.layout.ac_custom_scanner);
      sKeys.put("layout/ac_ife_0", com.weltatix.mobile.R.layout.ac_ife);
      sKeys.put("layout/ac_main_0", com.weltatix.mobile.R.layout.ac_main);
      sKeys.put("layout/ac_splash_0", com.weltatix.mobile.R.layout.ac_splash);
      sKeys.put("layout/bs_ancillary_detail_0", com.weltatix.mobile.R.layout.bs_ancillary_detail);
      sKeys.put("layout/bs_as_you_wish_0", com.weltatix.mobile.R.layout.bs_as_you_wish);
      sKeys.put("layout/bs_bag_drop_shortcut_0", com.weltatix.mobile.R.layout.bs_bag_drop_shortcut);
      sKeys.put("layout/bs_bio_consent_completed_0", com.weltatix.mobile.R.layout.bs_bio_consent_completed);
      sKeys.put("layout/bs_change_password_0", com.weltatix.mobile.R.layout.bs_change_password);
      sKeys.put("layout/bs_contact_information_update_0", com.weltatix.mobile.R.layout.bs_contact_information_update);
      sKeys.put("layout/bs_ecoextra_brand_upgrade_0", com.weltatix.mobile.R.layout.bs_ecoextra_brand_upgrade);
      sKeys.put("layout/bs_forgot_account_info_layout_0", com.weltatix.mobile.R.layout.bs_forgot_account_info_layout);
      sKeys.put("layout/bs_forgot_ms_number_layout_0", com.weltatix.mobile.R.layout.bs_forgot_ms_number_layout);
      sKeys.put("layout/bs_forgot_password_0", com.weltatix.mobile.R.layout.bs_forgot_password);
      sKeys.put("layout/bs_meal_selection_0", com.weltatix.mobile.R.layout.bs_meal_selection);
      sKeys.put("layout/bs_name_change_passenger_approval_0", com.weltatix.mobile.R.layout.bs_name_change_passenger_approval);
      sKeys.put("layout/bs_name_change_passenger_error_0", com.weltatix.mobile.R.layout.bs_name_change_passenger_error);
      sKeys.put("layout/bs_name_change_passenger_success_0", com.weltatix.mobile.R.layout.bs_name_change_passenger_success);
      sKeys.put("layout/bs_nfc_scan_completed_0", com.weltatix.mobile.R.layout.bs_nfc_scan_completed);
      sKeys.put("layout/bs_nfc_scan_ready_0", com.weltatix.mobile.R.layout.bs_nfc_scan_ready);
      sKeys.put("layout/bs_nfc_scanning_0", com.weltatix.mobile.R.layout.bs_nfc_scanning);
      sKeys.put("layout/bs_package_offer_0", com.weltatix.mobile.R.layout.bs_package_offer);
      sKeys.put("layout/bs_petc_avih_selection_0", com.weltatix.mobile.R.layout.bs_petc_avih_selection);
      sKeys.put("layout/bs_petc_avih_selection_calculator_0", com.weltatix.mobile.R.layout.bs_petc_avih_selection_calculator);
      sKeys.put("layout/bs_petc_avih_selection_forbidden_list_0", com.weltatix.mobile.R.layout.bs_petc_avih_selection_forbidden_list);
      sKeys.put("layout/bs_privacy_0", com.weltatix.mobile.R.layout.bs_privacy);
      sKeys.put("layout/bs_privacy_settings_0", com.weltatix.mobile.R.layout.bs_privacy_settings);
      sKeys.put("layout/bs_reservation_detail_0", com.weltatix.mobile.R.layout.bs_reservation_detail);
      sKeys.put("layout/bs_sport_equipment_selection_0", com.weltatix.mobile.R.layout.bs_sport_equipment_selection);
      sKeys.put("layout/bs_upgrade_queue_0", com.weltatix.mobile.R.layout.bs_upgrade_queue);
      sKeys.put("layout/bs_upgrade_queue_completed_0", com.weltatix.mobile.R.layout.bs_upgrade_queue_completed);
      sKeys.put("layout/bs_voucher_about_0", com.weltatix.mobile.R.layout.bs_voucher_about);
      sKeys.put("layout/bs_voucher_error_0", com.weltatix.mobile.R.layout.bs_voucher_error);
      sKeys.put("layout/bs_voucher_thank_you_0", com.weltatix.mobile.R.layout.bs_voucher_thank_you);
      sKeys.put("layout/bs_wallet_create_0", com.weltatix.mobile.R.layout.bs_wallet_create);
      sKeys.put("layout/bs_warning_0", com.weltatix.mobile.R.layout.bs_warning);
      sKeys.put("layout/bs_youth_club_condition_0", com.weltatix.mobile.R.layout.bs_youth_club_condition);
      sKeys.put("layout/cl_package_offers_0", com.weltatix.mobile.R.layout.cl_package_offers);
      sKeys.put("layout/cv_booking_date_0", com.weltatix.mobile.R.layout.cv_booking_date);
      sKeys.put("layout/cv_hotel_right_0", com.weltatix.mobile.R.layout.cv_hotel_right);
      sKeys.put("layout/cv_receipt_custom_toast_0", com.weltatix.mobile.R.layout.cv_receipt_custom_toast);
      sKeys.put("layout/cv_reissue_flight_selection_row_0", com.weltatix.mobile.R.layout.cv_reissue_flight_selection_row);
      // This entry sits between the cv_ and dg_ names because the list is sorted by the whole
      // resource name, not grouped by prefix. A new name goes wherever it sorts, even between
      // entries that share a prefix.
      sKeys.put("layout/date_picker_bottom_dialog_0", com.weltatix.mobile.R.layout.date_picker_bottom_dialog);
      sKeys.put("layout/default_calendar_day_layout_0", com.weltatix.mobile.R.layout.default_calendar_day_layout);
      sKeys.put("layout/default_calendar_day_titles_container_0", com.weltatix.mobile.R.layout.default_calendar_day_titles_container);
      sKeys.put("layout/dg_booking_edit_passenger_0", com.weltatix.mobile.R.layout.dg_booking_edit_passenger);
      sKeys.put("layout/dg_cvc_info_0", com.weltatix.mobile.R.layout.dg_cvc_info);
      sKeys.put("layout/dg_forgot_password_0", com.weltatix.mobile.R.layout.dg_forgot_password);
      sKeys.put("layout/dg_mini_rules_reissue_international_0", com.weltatix.mobile.R.layout.dg_mini_rules_reissue_international);
      sKeys.put("layout/dg_seat_price_0", com.weltatix.mobile.R.layout.dg_seat_price);
      sKeys.put("layout/forgot_password_contact_selection_layout_0", com.weltatix.mobile.R.layout.forgot_password_contact_selection_layout);
      sKeys.put("layout/fr_account_activities_0", com.weltatix.mobile.R.layout.fr_account_activities);
      sKeys.put("layout/fr_add_passenger_type_0", com.weltatix.mobile.R.layout.fr_add_passenger_type);
      sKeys.put("layout/fr_additional_services_new_0", com.weltatix.mobile.R.layout.fr_additional_services_new);
      sKeys.put("layout/fr_addnewpassenger_0", com.weltatix.mobile.R.layout.fr_addnewpassenger);
      sKeys.put("layout/fr_advanzia_card_0", com.weltatix.mobile.R.layout.fr_advanzia_card);
      sKeys.put("layout/fr_airport_selection_0", com.weltatix.mobile.R.layout.fr_airport_selection);
      sKeys.put("layout/fr_american_card_0", com.weltatix.mobile.R.layout.fr_american_card);
      sKeys.put("layout/fr_ancillary_flight_selection_0", com.weltatix.mobile.R.layout.fr_ancillary_flight_selection);
      sKeys.put("layout/fr_apis_additional_info_0", com.weltatix.mobile.R.layout.fr_apis_additional_info);
      sKeys.put("layout/fr_apis_infant_info_0", com.weltatix.mobile.R.layout.fr_apis_infant_info);
      sKeys.put("layout/fr_apis_passenger_info_0", com.weltatix.mobile.R.layout.fr_apis_passenger_info);
      sKeys.put("layout/fr_apis_personal_info_0", com.weltatix.mobile.R.layout.fr_apis_personal_info);
      sKeys.put("layout/fr_assistance_selection_dialog_0", com.weltatix.mobile.R.layout.fr_assistance_selection_dialog);
      sKeys.put("layout/fr_attentions_0", com.weltatix.mobile.R.layout.fr_attentions);
      sKeys.put("layout/fr_attentions_romania_0", com.weltatix.mobile.R.layout.fr_attentions_romania);
      sKeys.put("layout/fr_award_mile_confirmation_0", com.weltatix.mobile.R.layout.fr_award_mile_confirmation);
      sKeys.put("layout/fr_bae_visa_detail_dialog_0", com.weltatix.mobile.R.layout.fr_bae_visa_detail_dialog);
      sKeys.put("layout/fr_bae_visa_info_dialog_0", com.weltatix.mobile.R.layout.fr_bae_visa_info_dialog);
      sKeys.put("layout/fr_baggage_type_selection_0", com.weltatix.mobile.R.layout.fr_baggage_type_selection);
      sKeys.put("layout/fr_bio_pass_consent_0", com.weltatix.mobile.R.layout.fr_bio_pass_consent);
      sKeys.put("layout/fr_boarding_pass_qr_code_0", com.weltatix.mobile.R.layout.fr_boarding_pass_qr_code);
      sKeys.put("layout/fr_booking_add_contact_info_0", com.weltatix.mobile.R.layout.fr_booking_add_contact_info);
      sKeys.put("layout/fr_booking_ali_pay_0", com.weltatix.mobile.R.layout.fr_booking_ali_pay);
      sKeys.put("layout/fr_booking_bkm_0", com.weltatix.mobile.R.layout.fr_booking_bkm);
      sKeys.put("layout/fr_booking_card_detail_0", com.weltatix.mobile.R.layout.fr_booking_card_detail);
      sKeys.put("layout/fr_booking_cashandmiles_0", com.weltatix.mobile.R.layout.fr_booking_cashandmiles);
      sKeys.put("layout/fr_booking_dashboard_0", com.weltatix.mobile.R.layout.fr_booking_dashboard);
      sKeys.put("layout/fr_booking_domestic_flight_search_0", com.weltatix.mobile.R.layout.fr_booking_domestic_flight_search);
      sKeys.put("layout/fr_booking_edit_contact_info_0", com.weltatix.mobile.R.layout.fr_booking_edit_contact_info);
      sKeys.put("layout/fr_booking_eft_0", com.weltatix.mobile.R.layout.fr_booking_eft);
      sKeys.put("layout/fr_booking_filter_and_sort_0", com.weltatix.mobile.R.layout.fr_booking_filter_and_sort);
      sKeys.put("layout/fr_booking_flight_matrix_0", com.weltatix.mobile.R.layout.fr_booking_flight_matrix);
      sKeys.put("layout/fr_booking_fly_now_pay_later_0", com.weltatix.mobile.R.layout.fr_booking_fly_now_pay_later);
      sKeys.put("layout/fr_booking_giftcard_0", com.weltatix.mobile.R.layout.fr_booking_giftcard);
      sKeys.put("layout/fr_booking_google_pay_0", com.weltatix.mobile.R.layout.fr_booking_google_pay);
      sKeys.put("layout/fr_booking_ideal_bank_0", com.weltatix.mobile.R.layout.fr_booking_ideal_bank);
      sKeys.put("layout/fr_booking_international_flight_search_0", com.weltatix.mobile.R.layout.fr_booking_international_flight_search);
      sKeys.put("layout/fr_booking_internetbanking_0", com.weltatix.mobile.R.layout.fr_booking_internetbanking);
      sKeys.put("layout/fr_booking_klarna_0", com.weltatix.mobile.R.layout.fr_booking_klarna);
      sKeys.put("layout/fr_booking_knet_0", com.weltatix.mobile.R.layout.fr_booking_knet);
      sKeys.put("layout/fr_booking_multi_city_0", com.weltatix.mobile.R.layout.fr_booking_multi_city);
      sKeys.put("layout/fr_booking_multi_city_cabin_option_0", com.weltatix.mobile.R.layout.fr_booking_multi_city_cabin_option);
      sKeys.put("layout/fr_booking_multi_city_pnr_view_pager_0", com.weltatix.mobile.R.layout.fr_booking_multi_city_pnr_view_pager);
      sKeys.put("layout/fr_booking_multi_city_port_selection_0", com.weltatix.mobile.R.layout.fr_booking_multi_city_port_selection);
      sKeys.put("layout/fr_booking_multi_city_summary_top_section_0", com.weltatix.mobile.R.layout.fr_booking_multi_city_summary_top_section);
      sKeys.put("layout/fr_booking_multicity_international_flight_search_0", com.weltatix.mobile.R.layout.fr_booking_multicity_international_flight_search);
      sKeys.put("layout/fr_booking_new_credit_card_0", com.weltatix.mobile.R.layout.fr_booking_new_credit_card);
      sKeys.put("layout/fr_booking_payment_fail_0", com.weltatix.mobile.R.layout.fr_booking_payment_fail);
      sKeys.put("layout/fr_booking_paypal_0", com.weltatix.mobile.R.layout.fr_booking_paypal);
      sKeys.put("layout/fr_booking_pick_credit_card_0", com.weltatix.mobile.R.layout.fr_booking_pick_credit_card);
      // The resource name ends in an underscore, so appending "_0" produces a double underscore,
      // as in "pick_passenger__0". The key must keep both underscores to match that name's tag.
      sKeys.put("layout/fr_booking_pick_passenger__0", com.weltatix.mobile.R.layout.fr_booking_pick_passenger_);
      sKeys.put("layout/fr_booking_pick_payment_method_0", com.weltatix.mobile.R.layout.fr_booking_pick_payment_method);
      sKeys.put("layout/fr_booking_sadad_0", com.weltatix.mobile.R.layout.fr_booking_sadad);
      sKeys.put("layout/fr_booking_shetab_0", com.weltatix.mobile.R.layout.fr_booking_shetab);
      sKeys.put("layout/fr_booking_sofort_0", com.weltatix.mobile.R.layout.fr_booking_sofort);
      sKeys.put("layout/fr_booking_summary_0", com.weltatix.mobile.R.layout.fr_booking_summary);
      sKeys.put("layout/fr_booking_summary_multicity_0", com.weltatix.mobile.R.layout.fr_booking_summary_multicity);
      sKeys.put("layout/fr_booking_union_pay_0", com.weltatix.mobile.R.layout.fr_booking_union_pay);
      sKeys.put("layout/fr_buy_miles_0", com.weltatix.mobile.R.layout.fr_buy_miles);
      sKeys.put("layout/fr_check_all_passengers_0", com.weltatix.mobile.R.layout.fr_check_all_passengers);
      sKeys.put("layout/fr_check_in_summary_0", com.weltatix.mobile.R.layout.fr_check_in_summary);
      sKeys.put("layout/fr_checkin_agency_pnr_0", com.weltatix.mobile.R.layout.fr_checkin_agency_pnr);
      sKeys.put("layout/fr_checkin_baggage_option_0", com.weltatix.mobile.R.layout.fr_checkin_baggage_option);
      sKeys.put("layout/fr_checkin_boarding_pass_0", com.weltatix.mobile.R.layout.fr_checkin_boarding_pass);
      // "fr_checkin_boarding_pass" sorts before "fr_checkin_boarding_pass_item" because a prefix
      // sorts first. Both still get their own "_0" suffix, so "fr_checkin_boarding_pass_0" and
      // "fr_checkin_boarding_pass_item_0" stay distinct keys.
      sKeys.put("layout/fr_checkin_boarding_pass_item_0", com.weltatix.mobile.R.layout.fr_checkin_boarding_pass_item);
      sKeys.put("layout/fr_checkin_passenger_detail_0", com.weltatix.mobile.R.layout.fr_checkin_passenger_detail);
      sKeys.put("layout/fr_checkin_pnr_0", com.weltatix.mobile.R.layout.fr_checkin_pnr);
      sKeys.put("layout/fr_checkin_your_flights_0", com.weltatix.mobile.R.layout.fr_checkin_your_flights);
      sKeys.put("layout/fr_cip_selection_0", com.weltatix.mobile.R.layout.fr_cip_selection);
      sKeys.put("layout/fr_create_wallet_0", com.weltatix.mobile.R.layout.fr_create_wallet);
      sKeys.put("layout/fr_currency_selection_0", com.weltatix.mobile.R.layout.fr_currency_selection);
      sKeys.put("layout/fr_delete_account_0", com.weltatix.mobile.R.layout.fr_delete_account);
      sKeys.put("layout/fr_digital_card_0", com.weltatix.mobile.R.layout.fr_digital_card);
      sKeys.put("layout/fr_domestic_baggage_questions_0", com.weltatix.mobile.R.layout.fr_domestic_baggage_questions);
      sKeys.put("layout/fr_domestic_flight_selection_0", com.weltatix.mobile.R.layout.fr_domestic_flight_selection);
      sKeys.put("layout/fr_domestic_passenger_selection_0", com.weltatix.mobile.R.layout.fr_domestic_passenger_selection);
      sKeys.put("layout/fr_domestic_seat_selection_0", com.weltatix.mobile.R.layout.fr_domestic_seat_selection);
      sKeys.put("layout/fr_elite_plus_upgrade_gift_0", com.weltatix.mobile.R.layout.fr_elite_plus_upgrade_gift);
      sKeys.put("layout/fr_event_log_details_0", com.weltatix.mobile.R.layout.fr_event_log_details);
      sKeys.put("layout/fr_event_logs_0", com.weltatix.mobile.R.layout.fr_event_logs);
      sKeys.put("layout/fr_exit_seat_passenger_selection_0", com.weltatix.mobile.R.layout.fr_exit_seat_passenger_selection);
      sKeys.put("layout/fr_extra_baggage_selection_0", com.weltatix.mobile.R.layout.fr_extra_baggage_selection);
      sKeys.put("layout/fr_face_scan_0", com.weltatix.mobile.R.layout.fr_face_scan);
      sKeys.put("layout/fr_fare_rules_dialog_0", com.weltatix.mobile.R.layout.fr_fare_rules_dialog);
      sKeys.put("layout/fr_fare_rules_domestic_dialog_0", com.weltatix.mobile.R.layout.fr_fare_rules_domestic_dialog);
      sKeys.put("layout/fr_fare_rules_reissue_international_dialog_0", com.weltatix.mobile.R.layout.fr_fare_rules_reissue_international_dialog);
      sKeys.put("layout/fr_flight_detail_dialog_0", com.weltatix.mobile.R.layout.fr_flight_detail_dialog);
      sKeys.put("layout/fr_flight_detail_flightpager_0", com.weltatix.mobile.R.layout.fr_flight_detail_flightpager);
      sKeys.put("layout/fr_flight_detail_tab_header_0", com.weltatix.mobile.R.layout.fr_flight_detail_tab_header);
      sKeys.put("layout/fr_flightstatus_airport_0", com.weltatix.mobile.R.layout.fr_flightstatus_airport);
      sKeys.put("layout/fr_flightstatus_flightdetail_0", com.weltatix.mobile.R.layout.fr_flightstatus_flightdetail);
      sKeys.put("layout/fr_flightstatus_route_0", com.weltatix.mobile.R.layout.fr_flightstatus_route);
      sKeys.put("layout/fr_full_refund_thank_you_0", com.weltatix.mobile.R.layout.fr_full_refund_thank_you);
      sKeys.put("layout/fr_gift_miles_layout_0", com.weltatix.mobile.R.layout.fr_gift_miles_layout);
      sKeys.put("layout/fr_help_baggage_0", com.weltatix.mobile.R.layout.fr_help_baggage);
      sKeys.put("layout/fr_help_baggage_tracking_0", com.weltatix.mobile.R.layout.fr_help_baggage_tracking);
      sKeys.put("layout/fr_help_baggage_tracking_info_0", com.weltatix.mobile.R.layout.fr_help_baggage_tracking_info);
      sKeys.put("layout/fr_help_baggage_tracking_viewpagerpage_0", com.weltatix.mobile.R.layout.fr_help_baggage_tracking_viewpagerpage);
      sKeys.put("layout/fr_help_dashboard_0", com.weltatix.mobile.R.layout.fr_help_dashboard);
      sKeys.put("layout/fr_help_web_page_0", com.weltatix.mobile.R.layout.fr_help_web_page);
      sKeys.put("layout/fr_histogram_0", com.weltatix.mobile.R.layout.fr_histogram);
      sKeys.put("layout/fr_hotel_dashboard_0", com.weltatix.mobile.R.layout.fr_hotel_dashboard);
      sKeys.put("layout/fr_install_app_0", com.weltatix.mobile.R.layout.fr_install_app);
      sKeys.put("layout/fr_insurance_xcover_details_0", com.weltatix.mobile.R.layout.fr_insurance_xcover_details);
      sKeys.put("layout/fr_irr_emd_list_info_dialog_0", com.weltatix.mobile.R.layout.fr_irr_emd_list_info_dialog);
      sKeys.put("layout/fr_kyc_instructions_0", com.weltatix.mobile.R.layout.fr_kyc_instructions);
      sKeys.put("layout/fr_kyc_scan_nfc_welcome_0", com.weltatix.mobile.R.layout.fr_kyc_scan_nfc_welcome);
      sKeys.put("layout/fr_kyc_select_doc_0", com.weltatix.mobile.R.layout.fr_kyc_select_doc);
      sKeys.put("layout/fr_kyc_thank_you_0", com.weltatix.mobile.R.layout.fr_kyc_thank_you);
      sKeys.put("layout/fr_kyc_welcome_0", com.weltatix.mobile.R.layout.fr_kyc_welcome);
      sKeys.put("layout/fr_left_menu_0", com.weltatix.mobile.R.layout.fr_left_menu);
      sKeys.put("layout/fr_login_signin_0", com.weltatix.mobile.R.layout.fr_login_signin);
      sKeys.put("layout/fr_login_signup_0", com.weltatix.mobile.R.layout.fr_login_signup);
      sKeys.put("layout/fr_mile_statement_earned_0", com.weltatix.mobile.R.layout.fr_mile_statement_earned);
      sKeys.put("layout/fr_mile_statement_spent_0", com.weltatix.mobile.R.layout.fr_mile_statement_spent);
      sKeys.put("layout/fr_mile_transfer_layout_0", com.weltatix.mobile.R.layout.fr_mile_transfer_layout);
      sKeys.put("layout/fr_miles_0", com.weltatix.mobile.R.layout.fr_miles);
      sKeys.put("layout/fr_miles_activate_0", com.weltatix.mobile.R.layout.fr_miles_activate);
      sKeys.put("layout/fr_miles_award_ticket_0", com.weltatix.mobile.R.layout.fr_miles_award_ticket);
      sKeys.put("layout/fr_miles_calculator_0", com.weltatix.mobile.R.layout.fr_miles_calculator);
      sKeys.put("layout/fr_miles_calculator_detail_0", com.weltatix.mobile.R.layout.fr_miles_calculator_detail);
      sKeys.put("layout/fr_miles_campaign_item_layout_0", com.weltatix.mobile.R.layout.fr_miles_campaign_item_layout);
      sKeys.put("layout/fr_miles_campaign_layout_0", com.weltatix.mobile.R.layout.fr_miles_campaign_layout);
      sKeys.put("layout/fr_miles_campaign_top_item_layout_0", com.weltatix.mobile.R.layout.fr_miles_campaign_top_item_layout);
      sKeys.put("layout/fr_miles_card_detail_0", com.weltatix.mobile.R.layout.fr_miles_card_detail);
      sKeys.put("layout/fr_miles_edit_address_0", com.weltatix.mobile.R.layout.fr_miles_edit_address);
      sKeys.put("layout/fr_miles_elite_card_0", com.weltatix.mobile.R.layout.fr_miles_elite_card);
      sKeys.put("layout/fr_miles_flight_search_0", com.weltatix.mobile.R.layout.fr_miles_flight_search);
      sKeys.put("layout/fr_miles_invited_friends_0", com.weltatix.mobile.R.layout.fr_miles_invited_friends);
      sKeys.put("layout/fr_miles_level_benefit_item_0", com.weltatix.mobile.R.layout.fr_miles_level_benefit_item);
      sKeys.put("layout/fr_miles_level_benefits_0", com.weltatix.mobile.R.layout.fr_miles_level_benefits);
      sKeys.put("layout/fr_miles_level_history_0", com.weltatix.mobile.R.layout.fr_miles_level_history);
      sKeys.put("layout/fr_miles_login_my_trips_0", com.weltatix.mobile.R.layout.fr_miles_login_my_trips);
      sKeys.put("layout/fr_miles_mile_transactions_0", com.weltatix.mobile.R.layout.fr_miles_mile_transactions);
      sKeys.put("layout/fr_miles_miles_converter_0", com.weltatix.mobile.R.layout.fr_miles_miles_converter);
      sKeys.put("layout/fr_miles_miles_reward_programs_0", com.weltatix.mobile.R.layout.fr_miles_miles_reward_programs);
      sKeys.put("layout/fr_miles_payment_detail_0", com.weltatix.mobile.R.layout.fr_miles_payment_detail);
      sKeys.put("layout/fr_miles_protect_0", com.weltatix.mobile.R.layout.fr_miles_protect);
      sKeys.put("layout/fr_miles_purchasing_0", com.weltatix.mobile.R.layout.fr_miles_purchasing);
      sKeys.put("layout/fr_miles_replacement_card_0", com.weltatix.mobile.R.layout.fr_miles_replacement_card);
      sKeys.put("layout/fr_miles_save_mile_0", com.weltatix.mobile.R.layout.fr_miles_save_mile);
      sKeys.put("layout/fr_miles_statement_0", com.weltatix.mobile.R.layout.fr_miles_statement);
      sKeys.put("layout/fr_miles_summary_0", com.weltatix.mobile.R.layout.fr_miles_summary);
      sKeys.put("layout/fr_miles_transaction_missing_miles_0", com.weltatix.mobile.R.layout.fr_miles_transaction_missing_miles);
      sKeys.put("layout/fr_miles_transfer_0", com.weltatix.mobile.R.layout.fr_miles_transfer);
      sKeys.put("layout/fr_miles_upgrade_0", com.weltatix.mobile.R.layout.fr_miles_upgrade);
      sKeys.put("layout/fr_miles_you_and_friends_0", com.weltatix.mobile.R.layout.fr_miles_you_and_friends);
      sKeys.put("layout/fr_multicity_cabin_option_0", com.weltatix.mobile.R.layout.fr_multicity_cabin_option);
      sKeys.put("layout/fr_my_flights_0", com.weltatix.mobile.R.layout.fr_my_flights);
      sKeys.put("layout/fr_my_past_flights_0", com.weltatix.mobile.R.layout.fr_my_past_flights);
      sKeys.put("layout/fr_my_saved_reservations_0", com.weltatix.mobile.R.layout.fr_my_saved_reservations);
      sKeys.put("layout/fr_my_wallet_0", com.weltatix.mobile.R.layout.fr_my_wallet);
      sKeys.put("layout/fr_name_change_passenger_0", com.weltatix.mobile.R.layout.fr_name_change_passenger);
      sKeys.put("layout/fr_name_change_passenger_information_0", com.weltatix.mobile.R.layout.fr_name_change_passenger_information);
      sKeys.put("layout/fr_name_change_passenger_selection_0", com.weltatix.mobile.R.layout.fr_name_change_passenger_selection);
      sKeys.put("layout/fr_notification_0", com.weltatix.mobile.R.layout.fr_notification);
      sKeys.put("layout/fr_notification_saved_devices_0", com.weltatix.mobile.R.layout.fr_notification_saved_devices);
      sKeys.put("layout/fr_offers_activities_0", com.weltatix.mobile.R.layout.fr_offers_activities);
      sKeys.put("layout/fr_offers_and_destinations_0", com.weltatix.mobile.R.layout.fr_offers_and_destinations);
      sKeys.put("layout/fr_offers_description_0", com.weltatix.mobile.R.layout.fr_offers_description);
      sKeys.put("layout/fr_offers_facts_0", com.weltatix.mobile.R.layout.fr_offers_facts);
      sKeys.put("layout/fr_offers_hotels_0", com.weltatix.mobile.R.layout.fr_offers_hotels);
      sKeys.put("layout/fr_offers_offers_0", com.weltatix.mobile.R.layout.fr_offers_offers);
      sKeys.put("layout/fr_offers_sort_and_filter_0", com.weltatix.mobile.R.layout.fr_offers_sort_and_filter);
      sKeys.put("layout/fr_offers_transport_0", com.weltatix.mobile.R.layout.fr_offers_transport);
      sKeys.put("layout/fr_onboarding_0", com.weltatix.mobile.R.layout.fr_onboarding);
      sKeys.put("layout/fr_othello_meal_0", com.weltatix.mobile.R.layout.fr_othello_meal);
      sKeys.put("layout/fr_othello_meal_item_0", com.weltatix.mobile.R.layout.fr_othello_meal_item);
      sKeys.put("layout/fr_othello_restaurant_list_dialog_0", com.weltatix.mobile.R.layout.fr_othello_restaurant_list_dialog);
      sKeys.put("layout/fr_package_offers_0", com.weltatix.mobile.R.layout.fr_package_offers);
      sKeys.put("layout/fr_paid_meal_detail_dialog_0", com.weltatix.mobile.R.layout.fr_paid_meal_detail_dialog);
      sKeys.put("layout/fr_paid_meal_selection_dialog_0", com.weltatix.mobile.R.layout.fr_paid_meal_selection_dialog);
      sKeys.put("layout/fr_paid_meal_selection_summary_0", com.weltatix.mobile.R.layout.fr_paid_meal_selection_summary);
      sKeys.put("layout/fr_paid_meal_thank_you_0", com.weltatix.mobile.R.layout.fr_paid_meal_thank_you);
      sKeys.put("layout/fr_partnerships_layout_0", com.weltatix.mobile.R.layout.fr_partnerships_layout);
      sKeys.put("layout/fr_passenger_count_selection_0", com.weltatix.mobile.R.layout.fr_passenger_count_selection);
      sKeys.put("layout/fr_passenger_type_0", com.weltatix.mobile.R.layout.fr_passenger_type);
      sKeys.put("layout/fr_pay_taxes_with_miles_0", com.weltatix.mobile.R.layout.fr_pay_taxes_with_miles);
      sKeys.put("layout/fr_payment_add_address_details_0", com.weltatix.mobile.R.layout.fr_payment_add_address_details);
      sKeys.put("layout/fr_payment_manage_booking_0", com.weltatix.mobile.R.layout.fr_payment_manage_booking);
      sKeys.put("layout/fr_payment_wallet_0", com.weltatix.mobile.R.layout.fr_payment_wallet);
      sKeys.put("layout/fr_paypal_web_page_0", com.weltatix.mobile.R.layout.fr_paypal_web_page);
      sKeys.put("layout/fr_petc_avih_breed_selection_0", com.weltatix.mobile.R.layout.fr_petc_avih_breed_selection);
      sKeys.put("layout/fr_petc_avih_selection_0", com.weltatix.mobile.R.layout.fr_petc_avih_selection);
      sKeys.put("layout/fr_phone_code_0", com.weltatix.mobile.R.layout.fr_phone_code);
      sKeys.put("layout/fr_pick_infant_passenger_0", com.weltatix.mobile.R.layout.fr_pick_infant_passenger);
      sKeys.put("layout/fr_price_bar_chart_0", com.weltatix.mobile.R.layout.fr_price_bar_chart);
      sKeys.put("layout/fr_profile_0", com.weltatix.mobile.R.layout.fr_profile);
      sKeys.put("layout/fr_profile_add_address_details_0", com.weltatix.mobile.R.layout.fr_profile_add_address_details);
      sKeys.put("layout/fr_profile_add_new_companions_0", com.weltatix.mobile.R.layout.fr_profile_add_new_companions);
      sKeys.put("layout/fr_profile_apis_0", com.weltatix.mobile.R.layout.fr_profile_apis);
      sKeys.put("layout/fr_profile_bkmexpress_0", com.weltatix.mobile.R.layout.fr_profile_bkmexpress);
      sKeys.put("layout/fr_profile_change_password_0", com.weltatix.mobile.R.layout.fr_profile_change_password);
      sKeys.put("layout/fr_profile_change_security_question_0", com.weltatix.mobile.R.layout.fr_profile_change_security_question);
      sKeys.put("layout/fr_profile_companions_0", com.weltatix.mobile.R.layout.fr_profile_companions);
      sKeys.put("layout/fr_profile_eft_0", com.weltatix.mobile.R.layout.fr_profile_eft);
      sKeys.put("layout/fr_profile_ideal_0", com.weltatix.mobile.R.layout.fr_profile_ideal);
      sKeys.put("layout/fr_profile_idpass_0", com.weltatix.mobile.R.layout.fr_profile_idpass);
      sKeys.put("layout/fr_profile_interest_0", com.weltatix.mobile.R.layout.fr_profile_interest);
      sKeys.put("layout/fr_profile_internetbanking_0", com.weltatix.mobile.R.layout.fr_profile_internetbanking);
      sKeys.put("layout/fr_profile_klarna_0", com.weltatix.mobile.R.layout.fr_profile_klarna);
      sKeys.put("layout/fr_profile_myinfo_0", com.weltatix.mobile.R.layout.fr_profile_myinfo);
      sKeys.put("layout/fr_profile_passenger_detail_0", com.weltatix.mobile.R.layout.fr_profile_passenger_detail);
      sKeys.put("layout/fr_profile_password_0", com.weltatix.mobile.R.layout.fr_profile_password);
      sKeys.put("layout/fr_profile_personal_0", com.weltatix.mobile.R.layout.fr_profile_personal);
      sKeys.put("layout/fr_profile_pick_credit_card_0", com.weltatix.mobile.R.layout.fr_profile_pick_credit_card);
      sKeys.put("layout/fr_profile_pick_payment_method_0", com.weltatix.mobile.R.layout.fr_profile_pick_payment_method);
      sKeys.put("layout/fr_profile_preference_0", com.weltatix.mobile.R.layout.fr_profile_preference);
      sKeys.put("layout/fr_profile_preference_selection_0", com.weltatix.mobile.R.layout.fr_profile_preference_selection);
      sKeys.put("layout/fr_profile_sofort_0", com.weltatix.mobile.R.layout.fr_profile_sofort);
      sKeys.put("layout/fr_profile_union_pay_0", com.weltatix.mobile.R.layout.fr_profile_union_pay);
      sKeys.put("layout/fr_program_partnership_card_item_layout_0", com.weltatix.mobile.R.layout.fr_program_partnership_card_item_layout);
      sKeys.put("layout/fr_program_partnership_detail_layout_0", com.weltatix.mobile.R.layout.fr_program_partnership_detail_layout);
      sKeys.put("layout/fr_program_partnership_layout_0", com.weltatix.mobile.R.layout.fr_program_partnership_layout);
      sKeys.put("layout/fr_program_partnership_member_layout_0", com.weltatix.mobile.R.layout.fr_program_partnership_member_layout);
      sKeys.put("layout/fr_program_partnership_offers_layout_0", com.weltatix.mobile.R.layout.fr_program_partnership_offers_layout);
      sKeys.put("layout/fr_promotion_city_home_0", com.weltatix.mobile.R.layout.fr_promotion_city_home);
      sKeys.put("layout/fr_receipt_request_0", com.weltatix.mobile.R.layout.fr_receipt_request);
      sKeys.put("layout/fr_refund_methods_0", com.weltatix.mobile.R.layout.fr_refund_methods);
      sKeys.put("layout/fr_reissue_agency_0", com.weltatix.mobile.R.layout.fr_reissue_agency);
      sKeys.put("layout/fr_reissue_assistance_option_0", com.weltatix.mobile.R.layout.fr_reissue_assistance_option);
      sKeys.put("layout/fr_reissue_baggage_option_0", com.weltatix.mobile.R.layout.fr_reissue_baggage_option);
      sKeys.put("layout/fr_reissue_base_dashboard_0", com.weltatix.mobile.R.layout.fr_reissue_base_dashboard);
      sKeys.put("layout/fr_reissue_booking_a_flight_0", com.weltatix.mobile.R.layout.fr_reissue_booking_a_flight);
      sKeys.put("layout/fr_reissue_business_meal_0", com.weltatix.mobile.R.layout.fr_reissue_business_meal);
      sKeys.put("layout/fr_reissue_business_upgrade_0", com.weltatix.mobile.R.layout.fr_reissue_business_upgrade);
      // The resource name already ends in a digit ("step_1"), and the suffix is still appended,
      // giving "step_1_0". Only the final "_0" belongs to the key format. Code that recovers a
      // resource name from a key must strip exactly those two characters and no more, or
      // "step_1_0" would shrink to "step".
      sKeys.put("layout/fr_reissue_change_flight_step_1_0", com.weltatix.mobile.R.layout.fr_reissue_change_flight_step_1);
      sKeys.put("layout/fr_reissue_change_flight_step_2_0", com.weltatix.mobile.R.layout.fr_reissue_change_flight_step_2);
      sKeys.put("layout/fr_reissue_cip_option_0", com.weltatix.mobile.R.layout.fr_reissue_cip_option);
      sKeys.put("layout/fr_reissue_contact_information_update_0", com.weltatix.mobile.R.layout.fr_reissue_contact_information_update);
      sKeys.put("layout/fr_reissue_dashboard_0", com.weltatix.mobile.R.layout.fr_reissue_dashboard);
      sKeys.put("layout/fr_reissue_domestic_change_flight_step_2_0", com.weltatix.mobile.R.layout.fr_reissue_domestic_change_flight_step_2);
      sKeys.put("layout/fr_reissue_flight_detail_0", com.weltatix.mobile.R.layout.fr_reissue_flight_detail);
      sKeys.put("layout/fr_reissue_flight_search_0", com.weltatix.mobile.R.layout.fr_reissue_flight_search);
      sKeys.put("layout/fr_reissue_flight_selection_0", com.weltatix.mobile.R.layout.fr_reissue_flight_selection);
      sKeys.put("layout/fr_reissue_flight_selection_new_0", com.weltatix.mobile.R.layout.fr_reissue_flight_selection_new);
      sKeys.put("layout/fr_reissue_meal_option_0", com.weltatix.mobile.R.layout.fr_reissue_meal_option);
      sKeys.put("layout/fr_reissue_passenger_selection_0", com.weltatix.mobile.R.layout.fr_reissue_passenger_selection);
      sKeys.put("layout/fr_reissue_passenger_selection_summary_0", com.weltatix.mobile.R.layout.fr_reissue_passenger_selection_summary);
      sKeys.put("layout/fr_reissue_payment_detail_flight_item_0", com.weltatix.mobile.R.layout.fr_reissue_payment_detail_flight_item);
      sKeys.put("layout/fr_reissue_payment_detail_price_item_0", com.weltatix.mobile.R.layout.fr_reissue_payment_detail_price_item);
      sKeys.put("layout/fr_reissue_payment_details_0", com.weltatix.mobile.R.layout.fr_reissue_payment_details);
      sKeys.put("layout/fr_reissue_petc_avih_option_0", com.weltatix.mobile.R.layout.fr_reissue_petc_avih_option);
      sKeys.put("layout/fr_reissue_seat_option_0", com.weltatix.mobile.R.layout.fr_reissue_seat_option);
      sKeys.put("layout/fr_reissue_speq_option_0", com.weltatix.mobile.R.layout.fr_reissue_speq_option);
      sKeys.put("layout/fr_reservation_info_0", com.weltatix.mobile.R.layout.fr_reservation_info);
      sKeys.put("layout/fr_reservation_options_0", com.weltatix.mobile.R.layout.fr_reservation_options);
      sKeys.put("layout/fr_rules_domestic_view_pager_layout_0", com.weltatix.mobile.R.layout.fr_rules_domestic_view_pager_layout);
      sKeys.put("layout/fr_rules_view_pager_layout_0", com.weltatix.mobile.R.layout.fr_rules_view_pager_layout);
      sKeys.put("layout/fr_scan_passport_0", com.weltatix.mobile.R.layout.fr_scan_passport);
      sKeys.put("layout/fr_scan_tckk_backside_0", com.weltatix.mobile.R.layout.fr_scan_tckk_backside);
      sKeys.put("layout/fr_scan_tckk_frontside_0", com.weltatix.mobile.R.layout.fr_scan_tckk_frontside);
      sKeys.put("layout/fr_schedule_change_0", com.weltatix.mobile.R.layout.fr_schedule_change);
      sKeys.put("layout/fr_seat_passengers_list_0", com.weltatix.mobile.R.layout.fr_seat_passengers_list);
      sKeys.put("layout/fr_seat_refund_summary_0", com.weltatix.mobile.R.layout.fr_seat_refund_summary);
      sKeys.put("layout/fr_seat_refund_thank_you_0", com.weltatix.mobile.R.layout.fr_seat_refund_thank_you);
      sKeys.put("layout/fr_select_and_search_item_0", com.weltatix.mobile.R.layout.fr_select_and_search_item);
      sKeys.put("layout/fr_splash_0", com.weltatix.mobile.R.layout.fr_splash);
      sKeys.put("layout/fr_sport_equipment_0", com.weltatix.mobile.R.layout.fr_sport_equipment);
      sKeys.put("layout/fr_star_alliance_0", com.weltatix.mobile.R.layout.fr_star_alliance);
      sKeys.put("layout/fr_status_miles_layout_0", com.weltatix.mobile.R.layout.fr_status_miles_layout);
      sKeys.put("layout/fr_stop_over_details_0", com.weltatix.mobile.R.layout.fr_stop_over_details);
      sKeys.put("layout/fr_stop_over_not_available_0", com.weltatix.mobile.R.layout.fr_stop_over_not_available);
      sKeys.put("layout/fr_student_form_0", com.weltatix.mobile.R.layout.fr_student_form);
      sKeys.put("layout/fr_student_form_with_file_0", com.weltatix.mobile.R.layout.fr_student_form_with_file);
      sKeys.put("layout/fr_terminal_list_0", com.weltatix.mobile.R.layout.fr_terminal_list);
      sKeys.put("layout/fr_terminal_map_0", com.weltatix.mobile.R.layout.fr_terminal_map);
      sKeys.put("layout/fr_track_baggage_dialog_0", com.weltatix.mobile.R.layout.fr_track_baggage_dialog);
      sKeys.put("layout/fr_tutorial_0", com.weltatix.mobile.R.layout.fr_tutorial);
      sKeys.put("layout/fr_update_agency_contact_info_0", com.weltatix.mobile.R.layout.fr_update_agency_contact_info);
      sKeys.put("layout/fr_update_passenger_info_0", com.weltatix.mobile.R.layout.fr_update_passenger_info);
      sKeys.put("layout/fr_voucher_queue_0", com.weltatix.mobile.R.layout.fr_voucher_queue);
      sKeys.put("layout/fr_voucher_upgrade_0", com.weltatix.mobile.R.layout.fr_voucher_upgrade);
      sKeys.put("layout/fr_wallet_details_0", com.weltatix.mobile.R.layout.fr_wallet_details);
      sKeys.put("layout/fr_wallet_payment_method_0", com.weltatix.mobile.R.layout.fr_wallet_payment_method);
      sKeys.put("layout/fr_wallet_sort_and_filter_0", com.weltatix.mobile.R.layout.fr_wallet_sort_and_filter);
      sKeys.put("layout/fr_wifi_airplane_web_view_0", com.weltatix.mobile.R.layout.fr_wifi_airplane_web_view);
      sKeys.put("layout/fr_wifi_auth_required_0", com.weltatix.mobile.R.layout.fr_wifi_auth_required);
      sKeys.put("layout/fr_wifi_connect_0", com.weltatix.mobile.R.layout.fr_wifi_connect);
      sKeys.put("layout/fr_wifi_connected_0", com.weltatix.mobile.R.layout.fr_wifi_connected);
      sKeys.put("layout/fr_wifi_connection_failed_0", com.weltatix.mobile.R.layout.fr_wifi_connection_failed);
      sKeys.put("layout/fr_wifi_flight_information_required_0", com.weltatix.mobile.R.layout.fr_wifi_flight_information_required);
      sKeys.put("layout/fr_youth_club_0", com.weltatix.mobile.R.layout.fr_youth_club);
      sKeys.put("layout/fr_youth_club_agreement_0", com.weltatix.mobile.R.layout.fr_youth_club_agreement);
      sKeys.put("layout/fr_youth_club_card_advantage_page_0", com.weltatix.mobile.R.layout.fr_youth_club_card_advantage_page);
      sKeys.put("layout/fr_youth_club_first_page_0", com.weltatix.mobile.R.layout.fr_youth_club_first_page);
      sKeys.put("layout/fr_youth_club_info_screen_0", com.weltatix.mobile.R.layout.fr_youth_club_info_screen);
      sKeys.put("layout/fr_youth_club_promotion_codes_0", com.weltatix.mobile.R.layout.fr_youth_club_promotion_codes);
      sKeys.put("layout/fr_youth_club_second_page_0", com.weltatix.mobile.R.layout.fr_youth_club_second_page);
      sKeys.put("layout/fr_youth_club_third_page_0", com.weltatix.mobile.R.layout.fr_youth_club_third_page);
      sKeys.put("layout/fr_youth_club_web_detail_0", com.weltatix.mobile.R.layout.fr_youth_club_web_detail);
      sKeys.put("layout/item_action_buy_baggage_0", com.weltatix.mobile.R.layout.item_action_buy_baggage);
      sKeys.put("layout/item_additional_services_selection_0", com.weltatix.mobile.R.layout.item_additional_services_selection);
      sKeys.put("layout/item_agency_contact_info_0", com.weltatix.mobile.R.layout.item_agency_contact_info);
      sKeys.put("layout/item_airport_lounge_header_0", com.weltatix.mobile.R.layout.item_airport_lounge_header);
      sKeys.put("layout/item_ancillary_detail_baggage_header_0", com.weltatix.mobile.R.layout.item_ancillary_detail_baggage_header);
      sKeys.put("layout/item_ancillary_detail_insurance_fare_0", com.weltatix.mobile.R.layout.item_ancillary_detail_insurance_fare);
      sKeys.put("layout/item_ancillary_detail_package_offer_0", com.weltatix.mobile.R.layout.item_ancillary_detail_package_offer);
      sKeys.put("layout/item_ancillary_horizontal_divider_0", com.weltatix.mobile.R.layout.item_ancillary_horizontal_divider);
      sKeys.put("layout/item_ancillary_insurance_detail_0", com.weltatix.mobile.R.layout.item_ancillary_insurance_detail);
      sKeys.put("layout/item_ancillary_ordered_flight_header_0", com.weltatix.mobile.R.layout.item_ancillary_ordered_flight_header);
      sKeys.put("layout/item_ancillary_ordered_flight_header_new_0", com.weltatix.mobile.R.layout.item_ancillary_ordered_flight_header_new);
      sKeys.put("layout/item_ancillary_passenger_baggage_detail_0", com.weltatix.mobile.R.layout.item_ancillary_passenger_baggage_detail);
      sKeys.put("layout/item_ancillary_passenger_paid_meal_detail_0", com.weltatix.mobile.R.layout.item_ancillary_passenger_paid_meal_detail);
      sKeys.put("layout/item_ancillary_passenger_petc_avih_0", com.weltatix.mobile.R.layout.item_ancillary_passenger_petc_avih);
      sKeys.put("layout/item_ancillary_passenger_seat_0", com.weltatix.mobile.R.layout.item_ancillary_passenger_seat);
      sKeys.put("layout/item_ancillary_passenger_speq_detail_0", com.weltatix.mobile.R.layout.item_ancillary_passenger_speq_detail);
      sKeys.put("layout/item_award_brand_list_0", com.weltatix.mobile.R.layout.item_award_brand_list);
      sKeys.put("layout/item_bag_drop_shortcut_0", com.weltatix.mobile.R.layout.item_bag_drop_shortcut);
      sKeys.put("layout/item_baggage_type_info_0", com.weltatix.mobile.R.layout.item_baggage_type_info);
      sKeys.put("layout/item_baggage_type_selection_0", com.weltatix.mobile.R.layout.item_baggage_type_selection);
      // The word "binding" here is part of the resource name itself. The key follows the same
      // "layout/" + name + "_0" rule as every other entry.
      sKeys.put("layout/item_booking_flight_search_cabin_item_binding_0", com.weltatix.mobile.R.layout.item_booking_flight_search_cabin_item_binding);
      sKeys.put("layout/item_booking_flight_search_domestic_0", com.weltatix.mobile.R.layout.item_booking_flight_search_domestic);
      sKeys.put("layout/item_booking_flight_search_flight_detail_common_binding_0", com.weltatix.mobile.R.layout.item_booking_flight_search_flight_detail_common_binding);
      sKeys.put("layout/item_brand_list_0", com.weltatix.mobile.R.layout.item_brand_list);
      sKeys.put("layout/item_check_all_passenger_surname_0", com.weltatix.mobile.R.layout.item_check_all_passenger_surname);
      sKeys.put("layout/item_cip_0", com.weltatix.mobile.R.layout.item_cip);
      sKeys.put("layout/item_cip_info_0", com.weltatix.mobile.R.layout.item_cip_info);
      sKeys.put("layout/item_cip_info_detail_0", com.weltatix.mobile.R.layout.item_cip_info_detail);
      sKeys.put("layout/item_companion_onboarding_0", com.weltatix.mobile.R.layout.item_companion_onboarding);
      sKeys.put("layout/item_divider_gray_dark_0", com.weltatix.mobile.R.layout.item_divider_gray_dark);
      sKeys.put("layout/item_domestic_reissue_flight_adapter_0", com.weltatix.mobile.R.layout.item_domestic_reissue_flight_adapter);
      sKeys.put("layout/item_extra_baggage_info_0", com.weltatix.mobile.R.layout.item_extra_baggage_info);
      sKeys.put("layout/item_fare_rules_brand_header_0", com.weltatix.mobile.R.layout.item_fare_rules_brand_header);
      sKeys.put("layout/item_fare_rules_header_0", com.weltatix.mobile.R.layout.item_fare_rules_header);
      sKeys.put("layout/item_fare_rules_icon_0", com.weltatix.mobile.R.layout.item_fare_rules_icon);
      sKeys.put("layout/item_fare_rules_info_0", com.weltatix.mobile.R.layout.item_fare_rules_info);
      sKeys.put("layout/item_fare_rules_item_header_0", com.weltatix.mobile.R.layout.item_fare_rules_item_header);
      sKeys.put("layout/item_fare_rules_price_0", com.weltatix.mobile.R.layout.item_fare_rules_price);
      sKeys.put("layout/item_flight_header_0", com.weltatix.mobile.R.layout.item_flight_header);
      sKeys.put("layout/item_flight_ports_0", com.weltatix.mobile.R.layout.item_flight_ports);
      sKeys.put("layout/item_flight_search_international_0", com.weltatix.mobile.R.layout.item_flight_search_international);
      sKeys.put("layout/item_flight_segment_0", com.weltatix.mobile.R.layout.item_flight_segment);
      sKeys.put("layout/item_flight_segment_dark_0", com.weltatix.mobile.R.layout.item_flight_segment_dark);
      sKeys.put("layout/item_flight_segment_header_0", com.weltatix.mobile.R.layout.item_flight_segment_header);
      sKeys.put("layout/item_flight_selection_0", com.weltatix.mobile.R.layout.item_flight_selection);
      sKeys.put("layout/item_flight_ssr_paid_meal_0", com.weltatix.mobile.R.layout.item_flight_ssr_paid_meal);
      sKeys.put("layout/item_help_menu_0", com.weltatix.mobile.R.layout.item_help_menu);
      sKeys.put("layout/item_international_brand_list_0", com.weltatix.mobile.R.layout.item_international_brand_list);
      sKeys.put("layout/item_international_brandpackageinfo_0", com.weltatix.mobile.R.layout.item_international_brandpackageinfo);
      sKeys.put("layout/item_invite_friends_0", com.weltatix.mobile.R.layout.item_invite_friends);
      sKeys.put("layout/item_irr_emd_info_0", com.weltatix.mobile.R.layout.item_irr_emd_info);
      sKeys.put("layout/item_meal_selection_0", com.weltatix.mobile.R.layout.item_meal_selection);
      sKeys.put("layout/item_ms_card_info_foreground_0", com.weltatix.mobile.R.layout.item_ms_card_info_foreground);
      sKeys.put("layout/item_option_baggage_detail_0", com.weltatix.mobile.R.layout.item_option_baggage_detail);
      sKeys.put("layout/item_option_cm_offers_0", com.weltatix.mobile.R.layout.item_option_cm_offers);
      sKeys.put("layout/item_over_weight_selection_0", com.weltatix.mobile.R.layout.item_over_weight_selection);
      sKeys.put("layout/item_package_offers_detail_list_inner_item_0", com.weltatix.mobile.R.layout.item_package_offers_detail_list_inner_item);
      sKeys.put("layout/item_package_offers_detail_list_item_0", com.weltatix.mobile.R.layout.item_package_offers_detail_list_item);
      sKeys.put("layout/item_paid_meal_selection_0", com.weltatix.mobile.R.layout.item_paid_meal_selection);
      sKeys.put("layout/item_passenger_additional_services_detail_0", com.weltatix.mobile.R.layout.item_passenger_additional_services_detail);
      sKeys.put("layout/item_passenger_baggage_detail_0", com.weltatix.mobile.R.layout.item_passenger_baggage_detail);
      sKeys.put("layout/item_passenger_hes_code_0", com.weltatix.mobile.R.layout.item_passenger_hes_code);
      sKeys.put("layout/item_passenger_name_change_0", com.weltatix.mobile.R.layout.item_passenger_name_change);
      sKeys.put("layout/item_passenger_seat_detail_0", com.weltatix.mobile.R.layout.item_passenger_seat_detail);
      sKeys.put("layout/item_passenger_seat_refund_0", com.weltatix.mobile.R.layout.item_passenger_seat_refund);
      sKeys.put("layout/item_passenger_seat_selection_0", com.weltatix.mobile.R.layout.item_passenger_seat_selection);
      sKeys.put("layout/item_payment_detail_0", com.weltatix.mobile.R.layout.item_payment_detail);
      sKeys.put("layout/item_petc_avih_another_selection_0", com.weltatix.mobile.R.layout.item_petc_avih_another_selection);
      sKeys.put("layout/item_petc_avih_breed_selection_0", com.weltatix.mobile.R.layout.item_petc_avih_breed_selection);
      sKeys.put("layout/item_petc_avih_passenger_0", com.weltatix.mobile.R.layout.item_petc_avih_passenger);
      sKeys.put("layout/item_petc_avih_selection_0", com.weltatix.mobile.R.layout.item_petc_avih_selection);
      sKeys.put("layout/item_pnr_0", com.weltatix.mobile.R.layout.item_pnr);
      sKeys.put("layout/item_price_break_down_expandable_0", com.weltatix.mobile.R.layout.item_price_break_down_expandable);
      sKeys.put("layout/item_price_break_down_single_0", com.weltatix.mobile.R.layout.item_price_break_down_single);
      sKeys.put("layout/item_price_break_down_single_title_0", com.weltatix.mobile.R.layout.item_price_break_down_single_title);
      sKeys.put("layout/item_price_break_down_title_0", com.weltatix.mobile.R.layout.item_price_break_down_title);
      sKeys.put("layout/item_receipt_request_passenger_info_0", com.weltatix.mobile.R.layout.item_receipt_request_passenger_info);
      sKeys.put("layout/item_reissue_passenger_0", com.weltatix.mobile.R.layout.item_reissue_passenger);
      sKeys.put("layout/item_reservation_option_detail_0", com.weltatix.mobile.R.layout.item_reservation_option_detail);
      sKeys.put("layout/item_reserved_flight_0", com.weltatix.mobile.R.layout.item_reserved_flight);
      sKeys.put("layout/item_restaurant_list_header_item_0", com.weltatix.mobile.R.layout.item_restaurant_list_header_item);
      sKeys.put("layout/item_saved_pnr_0", com.weltatix.mobile.R.layout.item_saved_pnr);
      sKeys.put("layout/item_seat_detail_fare_0", com.weltatix.mobile.R.layout.item_seat_detail_fare);
      sKeys.put("layout/item_seat_flight_header_0", com.weltatix.mobile.R.layout.item_seat_flight_header);
      sKeys.put("layout/item_seat_flight_manage_0", com.weltatix.mobile.R.layout.item_seat_flight_manage);
      sKeys.put("layout/item_seat_flight_manage_header_0", com.weltatix.mobile.R.layout.item_seat_flight_manage_header);
      sKeys.put("layout/item_seat_flight_manage_warning_0", com.weltatix.mobile.R.layout.item_seat_flight_manage_warning);
      sKeys.put("layout/item_seat_refund_thank_you_passenger_0", com.weltatix.mobile.R.layout.item_seat_refund_thank_you_passenger);
      sKeys.put("layout/item_seat_summary_flight_header_0", com.weltatix.mobile.R.layout.item_seat_summary_flight_header);
      sKeys.put("layout/item_speq_ordered_flight_header_0", com.weltatix.mobile.R.layout.item_speq_ordered_flight_header);
      sKeys.put("layout/item_sport_equipment_0", com.weltatix.mobile.R.layout.item_sport_equipment);
      sKeys.put("layout/item_thank_you_0", com.weltatix.mobile.R.layout.item_thank_you);
      sKeys.put("layout/item_transparent_divider_0", com.weltatix.mobile.R.layout.item_transparent_divider);
      sKeys.put("layout/item_upgrade_gift_right_0", com.weltatix.mobile.R.layout.item_upgrade_gift_right);
      sKeys.put("layout/item_voucher_flight_0", com.weltatix.mobile.R.layout.item_voucher_flight);
      sKeys.put("layout/item_voucher_flight_segment_0", com.weltatix.mobile.R.layout.item_voucher_flight_segment);
      sKeys.put("layout/item_voucher_group_0", com.weltatix.mobile.R.layout.item_voucher_group);
      sKeys.put("layout/item_voucher_queue_completed_0", com.weltatix.mobile.R.layout.item_voucher_queue_completed);
      sKeys.put("layout/item_wallet_credit_card_0", com.weltatix.mobile.R.layout.item_wallet_credit_card);
      sKeys.put("layout/item_whatsapp_sticker_0", com.weltatix.mobile.R.layout.item_whatsapp_sticker);
      sKeys.put("layout/layout_agency_add_passenger_0", com.weltatix.mobile.R.layout.layout_agency_add_passenger);
      sKeys.put("layout/layout_bottom_price_and_continue_0", com.weltatix.mobile.R.layout.layout_bottom_price_and_continue);
      sKeys.put("layout/layout_engine_button_0", com.weltatix.mobile.R.layout.layout_engine_button);
      sKeys.put("layout/layout_next_flight_check_in_0", com.weltatix.mobile.R.layout.layout_next_flight_check_in);
      sKeys.put("layout/layout_request_receipt_popup_0", com.weltatix.mobile.R.layout.layout_request_receipt_popup);
      sKeys.put("layout/layout_seat_price_0", com.weltatix.mobile.R.layout.layout_seat_price);
      sKeys.put("layout/layout_thank_you_header_0", com.weltatix.mobile.R.layout.layout_thank_you_header);
      sKeys.put("layout/layout_webview_zoom_control_0", com.weltatix.mobile.R.layout.layout_webview_zoom_control);
      sKeys.put("layout/list_adapter_additional_services_baevisa_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_baevisa);
      sKeys.put("layout/list_adapter_additional_services_baggage_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_baggage);
      sKeys.put("layout/list_adapter_additional_services_ciplounge_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_ciplounge);
      sKeys.put("layout/list_adapter_additional_services_insurance_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_insurance);
      sKeys.put("layout/list_adapter_additional_services_packageoffers_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_packageoffers);
      sKeys.put("layout/list_adapter_additional_services_paidmeal_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_paidmeal);
      sKeys.put("layout/list_adapter_additional_services_petc_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_petc);
      sKeys.put("layout/list_adapter_additional_services_reservation_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_reservation);
      sKeys.put("layout/list_adapter_additional_services_seat_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_seat);
      sKeys.put("layout/list_adapter_additional_services_speq_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_speq);
      sKeys.put("layout/list_adapter_brand_rules_0", com.weltatix.mobile.R.layout.list_adapter_brand_rules);
      sKeys.put("layout/list_adapter_credit_card_0", com.weltatix.mobile.R.layout.list_adapter_credit_card);
      sKeys.put("layout/list_adapter_fare_rules_icon_0", com.weltatix.mobile.R.layout.list_adapter_fare_rules_icon);
      sKeys.put("layout/list_adapter_fare_rules_price_0", com.weltatix.mobile.R.layout.list_adapter_fare_rules_price);
      sKeys.put("layout/list_adapter_mini_rules_0", com.weltatix.mobile.R.layout.list_adapter_mini_rules);
      sKeys.put("layout/list_adapter_notification_item_0", com.weltatix.mobile.R.layout.list_adapter_notification_item);
      sKeys.put("layout/list_adapter_passenger_change_name_informations_0", com.weltatix.mobile.R.layout.list_adapter_passenger_change_name_informations);
      sKeys.put("layout/list_adapter_reissue_flight_detail_0", com.weltatix.mobile.R.layout.list_adapter_reissue_flight_detail);
      sKeys.put("layout/list_adapter_reissue_flight_selection_0", com.weltatix.mobile.R.layout.list_adapter_reissue_flight_selection);
      sKeys.put("layout/list_adapter_reissue_passenger_assistance_0", com.weltatix.mobile.R.layout.list_adapter_reissue_passenger_assistance);
      sKeys.put("layout/list_adapter_reissue_passenger_meal_0", com.weltatix.mobile.R.layout.list_adapter_reissue_passenger_meal);
      sKeys.put("layout/list_adapter_reissue_seat_option_flight_0", com.weltatix.mobile.R.layout.list_adapter_reissue_seat_option_flight);
      sKeys.put("layout/list_adapter_reissue_traveler_passenger_0", com.weltatix.mobile.R.layout.list_adapter_reissue_traveler_passenger);
      sKeys.put("layout/list_checkin_offer_item_0", com.weltatix.mobile.R.layout.list_checkin_offer_item);
      sKeys.put("layout/spinner_item_normal_blue_background_0", com.weltatix.mobile.R.layout.spinner_item_normal_blue_background);
      // This is the last of 479 entries. Adding or removing a layout changes that count, and with
      // it the figure passed to the constructor above.
      sKeys.put("layout/youth_club_promotion_code_item_0", com.weltatix.mobile.R.layout.youth_club_promotion_code_item);
    }

    /**
     * The private constructor blocks instantiation; the class exists only to hold the static map,
     * which callers reach through sKeys.
     */
    private InnerLayoutIdLookup() {}
  }
}
