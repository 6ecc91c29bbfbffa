/*
 * Declares, as one Retrofit service interface, the HTTP endpoints the app reaches. Each method
 * pairs an HTTP verb with a route, fixed in its annotation or passed in as a URL argument, and
 * with the request model, path pieces, headers or form fields it sends and the response model its
 * reply is parsed into. Retrofit turns the interface into a proxy whose methods only build a Call,
 * and nothing goes over the wire until that Call is executed or enqueued. Relative routes resolve
 * against the base URL given to the Retrofit builder, while @Url methods and full URLs in an
 * annotation reach other hosts. Several routes are bound to more than one method that differ only
 * in their Java types, so one server reply can be parsed into whichever response class the caller
 * needs.
 */
package com.weltatix.mobile.network;

import com.weltatix.mobile.network.requests.AccessTokenFromETicketPortalRequest;
import com.weltatix.mobile.network.requests.AddFQTVRequest;
import com.weltatix.mobile.network.requests.AncillaryPayWithMilePrePaymentRequest;
import com.weltatix.mobile.network.requests.AncillaryPayWithMilePurchaseBasketRequest;
import com.weltatix.mobile.network.requests.AssignSeatRequest;
import com.weltatix.mobile.network.requests.AwardTicketPrePaymentRequest;
import com.weltatix.mobile.network.requests.AwardTicketPurchaseBasketRequestMile;
import com.weltatix.mobile.network.requests.CalculateDynamicMilePriceRequest;
import com.weltatix.mobile.network.requests.CalculateFlightMilesForBrandsRequest;
import com.weltatix.mobile.network.requests.CanDoKycVerificationRequest;
import com.weltatix.mobile.network.requests.CancelIRRReservationRequest;
import com.weltatix.mobile.network.requests.ChangeNotificationPreferenceRequest;
import com.weltatix.mobile.network.requests.ChangeOfferCurrencyRequest;
import com.weltatix.mobile.network.requests.ChangeReservationOptionCurrencyRequest;
import com.weltatix.mobile.network.requests.CheckAirTravelerForCheckinRequest;
import com.weltatix.mobile.network.requests.CheckAirTravelerRequest;
import com.weltatix.mobile.network.requests.CheckAirTravelersTypeRequest;
import com.weltatix.mobile.network.requests.CheckCanPurchaseRequest;
import com.weltatix.mobile.network.requests.CheckDifferentFlightRequest;
import com.weltatix.mobile.network.requests.CheckInValidateSeatSellRequest;
import com.weltatix.mobile.network.requests.CheckKycStatusRequest;
import com.weltatix.mobile.network.requests.CheckQuotaRequest;
import com.weltatix.mobile.network.requests.CheckStopOverRightRequest;
import com.weltatix.mobile.network.requests.CheckSurnameRequest;
import com.weltatix.mobile.network.requests.CheckTokenRequest;
import com.weltatix.mobile.network.requests.ClientSdkRequest;
import com.weltatix.mobile.network.requests.ConfirmIRRReservationRequest;
import com.weltatix.mobile.network.requests.ConvertToPointsRequest;
import com.weltatix.mobile.network.requests.CreateProfileRequest;
import com.weltatix.mobile.network.requests.CreateReservationRequest;
import com.weltatix.mobile.network.requests.CreateWalletRequest;
import com.weltatix.mobile.network.requests.CreditCardFraudCheckRequest;
import com.weltatix.mobile.network.requests.DataVersionControlRequest;
import com.weltatix.mobile.network.requests.DeleteCompanionRequest;
import com.weltatix.mobile.network.requests.DeletePastFlightsRequest;
import com.weltatix.mobile.network.requests.DeletePetcAvihSsrRequest;
import com.weltatix.mobile.network.requests.DeleteSavedSearchRequest;
import com.weltatix.mobile.network.requests.DismissSeatAssignmentRequest;
import com.weltatix.mobile.network.requests.DoPaymentRequest;
import com.weltatix.mobile.network.requests.DocApprovalCodeRequest;
import com.weltatix.mobile.network.requests.DropSeatRequest;
import com.weltatix.mobile.network.requests.EnterApisRequest;
import com.weltatix.mobile.network.requests.FeedbackRequest;
import com.weltatix.mobile.network.requests.FilterPaymentItemsRequest;
import com.weltatix.mobile.network.requests.FinalizeCheckinRequest;
import com.weltatix.mobile.network.requests.FreeTicketPrePaymentRequest;
import com.weltatix.mobile.network.requests.GetAddCompanionRequest;
import com.weltatix.mobile.network.requests.GetAdditionalServiceReservationOptionsMerchOfferRequest;
import com.weltatix.mobile.network.requests.GetAnalyticsRecorderRequest;
import com.weltatix.mobile.network.requests.GetApisDocumentTypesRequest;
import com.weltatix.mobile.network.requests.GetAsYouWishRequest;
import com.weltatix.mobile.network.requests.GetAssignSeatRequest;
import com.weltatix.mobile.network.requests.GetAvailabilityDeepLinkRequest;
import com.weltatix.mobile.network.requests.GetAvailabilityMatrixRequest;
import com.weltatix.mobile.network.requests.GetAvailabilityRequest;
import com.weltatix.mobile.network.requests.GetAvailableTravellersRequest;
import com.weltatix.mobile.network.requests.GetBaggageStatusRequest;
import com.weltatix.mobile.network.requests.GetBoardingPassRequest;
import com.weltatix.mobile.network.requests.GetBupOffersRequest;
import com.weltatix.mobile.network.requests.GetCMOffersRequest;
import com.weltatix.mobile.network.requests.GetCalculateAddFlightRequest;
import com.weltatix.mobile.network.requests.GetCalculateCancelRequest;
import com.weltatix.mobile.network.requests.GetCalculateEarningMilesRequest;
import com.weltatix.mobile.network.requests.GetCalculateInfantAdditionRequest;
import com.weltatix.mobile.network.requests.GetCalculateMileOperationRequest;
import com.weltatix.mobile.network.requests.GetCalculatePurchasingMileRequest;
import com.weltatix.mobile.network.requests.GetCalculateSpendingMilesRequest;
import com.weltatix.mobile.network.requests.GetCancelAllMethodsRequest;
import com.weltatix.mobile.network.requests.GetCancelFlightRequest;
import com.weltatix.mobile.network.requests.GetCardInfoRequest;
import com.weltatix.mobile.network.requests.GetCardLogoOrderRequest;
import com.weltatix.mobile.network.requests.GetCheapestPricesRequest;
import com.weltatix.mobile.network.requests.GetCheckPriceRequest;
import com.weltatix.mobile.network.requests.GetCheckinInfoRequest;
import com.weltatix.mobile.network.requests.GetCheckinRefundSeatReqeust;
import com.weltatix.mobile.network.requests.GetCipInfoRequest;
import com.weltatix.mobile.network.requests.GetCipRequest;
import com.weltatix.mobile.network.requests.GetClearTokenRequest;
import com.weltatix.mobile.network.requests.GetCloseWalletRequest;
import com.weltatix.mobile.network.requests.GetCreateMemberRequest;
import com.weltatix.mobile.network.requests.GetCurrencyRateRequest;
import com.weltatix.mobile.network.requests.GetDeleteWishListRequest;
import com.weltatix.mobile.network.requests.GetDivideReservationRequest;
import com.weltatix.mobile.network.requests.GetDownloadMileHistoryRequest;
import com.weltatix.mobile.network.requests.GetExitSeatMapRequest;
import com.weltatix.mobile.network.requests.GetExtraBaggageAdditionalRequest;
import com.weltatix.mobile.network.requests.GetExtraBaggageFareRequest;
import com.weltatix.mobile.network.requests.GetExtraBaggageInfoRequest;
import com.weltatix.mobile.network.requests.GetExtraBaggageRequest;
import com.weltatix.mobile.network.requests.GetFareNotesRequest;
import com.weltatix.mobile.network.requests.GetFareQuoteRequest;
import com.weltatix.mobile.network.requests.GetFaresMilesRequest;
import com.weltatix.mobile.network.requests.GetFaresOfAvailabilityRequest;
import com.weltatix.mobile.network.requests.GetFaresRequest;
import com.weltatix.mobile.network.requests.GetFilteredCheckinPassengersRequest;
import com.weltatix.mobile.network.requests.GetFlightDetailRequest;
import com.weltatix.mobile.network.requests.GetFlightPassengerRequest;
import com.weltatix.mobile.network.requests.GetFlightStatusByFlightNumberRequest;
import com.weltatix.mobile.network.requests.GetGiftOperationRequest;
import com.weltatix.mobile.network.requests.GetGooglePayPaymentParamsRequest;
import com.weltatix.mobile.network.requests.GetHomeRequest;
import com.weltatix.mobile.network.requests.GetInformSalesOfficeRequest;
import com.weltatix.mobile.network.requests.GetInviteFriendsRequest;
import com.weltatix.mobile.network.requests.GetLastFlightStatusBySavedFlightsRequest;
import com.weltatix.mobile.network.requests.GetLocationRequest;
import com.weltatix.mobile.network.requests.GetMemberActivitiesEarnedRequest;
import com.weltatix.mobile.network.requests.GetMemberActivitiesRequest;
import com.weltatix.mobile.network.requests.GetMemberFlightRequest;
import com.weltatix.mobile.network.requests.GetMemberNameRequest;
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest;
import com.weltatix.mobile.network.requests.GetMernisInfoForApisFormRequest;
import com.weltatix.mobile.network.requests.GetMernisInfoRequest;
import com.weltatix.mobile.network.requests.GetMilePaymentStep1Request;
import com.weltatix.mobile.network.requests.GetMilePaymentStep2Request;
import com.weltatix.mobile.network.requests.GetMileSellStatusRequest;
import com.weltatix.mobile.network.requests.GetMilesLoginRequest;
import com.weltatix.mobile.network.requests.GetMissingMileAjetRetroRequest;
import com.weltatix.mobile.network.requests.GetMissingMileRetroRequest;
import com.weltatix.mobile.network.requests.GetMissingMileStarRetroRequest;
import com.weltatix.mobile.network.requests.GetMyTripsReservationDetailRequest;
import com.weltatix.mobile.network.requests.GetOTPDeleteAccountRequest;
import com.weltatix.mobile.network.requests.GetOffersRequest;
import com.weltatix.mobile.network.requests.GetOnboardingPageListRequest;
import com.weltatix.mobile.network.requests.GetOneTimeAwardPasswordRequest;
import com.weltatix.mobile.network.requests.GetOneTimeWalletPasswordValidRequest;
import com.weltatix.mobile.network.requests.GetOrderYouthClubCouponRequest;
import com.weltatix.mobile.network.requests.GetOverWeightBaggageOfferRequest;
import com.weltatix.mobile.network.requests.GetPaidMealInfoRequest;
import com.weltatix.mobile.network.requests.GetPassengerTypeRequest;
import com.weltatix.mobile.network.requests.GetPastFlightRequest;
import com.weltatix.mobile.network.requests.GetPaymentStep1Request;
import com.weltatix.mobile.network.requests.GetPaymentStep2Request;
import com.weltatix.mobile.network.requests.GetPaymentStep3Request;
import com.weltatix.mobile.network.requests.GetPaymentTypeRequest;
import com.weltatix.mobile.network.requests.GetPetcAvihInfoRequest;
import com.weltatix.mobile.network.requests.GetPetcAvihOfferRequest;
import com.weltatix.mobile.network.requests.GetPetcAvihRequest;
import com.weltatix.mobile.network.requests.GetPriceCalendarRequest;
import com.weltatix.mobile.network.requests.GetProgramNumberRequest;
import com.weltatix.mobile.network.requests.GetPromoCodeRequest;
import com.weltatix.mobile.network.requests.GetPromotionCityGuideWithPromotionRequest;
import com.weltatix.mobile.network.requests.GetPromotionRequest;
import com.weltatix.mobile.network.requests.GetQueryAncillaryForFailedEmdRequest;
import com.weltatix.mobile.network.requests.GetQueryAncillaryRequest;
import com.weltatix.mobile.network.requests.GetQuickMemberRequest;
import com.weltatix.mobile.network.requests.GetReceiptInfoRequest;
import com.weltatix.mobile.network.requests.GetRefreshBoardingPassRequest;
import com.weltatix.mobile.network.requests.GetRefundSeatRequest;
import com.weltatix.mobile.network.requests.GetReservationDetailOutboundRequest;
import com.weltatix.mobile.network.requests.GetReservationDetailRequest;
import com.weltatix.mobile.network.requests.GetReservationMiniRulesRequest;
import com.weltatix.mobile.network.requests.GetReservationOptionsMerchOfferRequest;
import com.weltatix.mobile.network.requests.GetReservationOptionsRequest;
import com.weltatix.mobile.network.requests.GetResumeTokenRequest;
import com.weltatix.mobile.network.requests.GetSaveSSRRequest;
import com.weltatix.mobile.network.requests.GetSearchPassengerRequest;
import com.weltatix.mobile.network.requests.GetSeatMapRequest;
import com.weltatix.mobile.network.requests.GetSeatPackagesRequest;
import com.weltatix.mobile.network.requests.GetSeatSellConversionRequest;
import com.weltatix.mobile.network.requests.GetSeatSellRequest;
import com.weltatix.mobile.network.requests.GetSpeqAdditionalRequest;
import com.weltatix.mobile.network.requests.GetSpeqBundleAdditionalRequest;
import com.weltatix.mobile.network.requests.GetSpeqInfoRequest;
import com.weltatix.mobile.network.requests.GetSpeqMerchOfferRequest;
import com.weltatix.mobile.network.requests.GetStopOverDetailsRequest;
import com.weltatix.mobile.network.requests.GetUpdateCompanionRequest;
import com.weltatix.mobile.network.requests.GetUpdatePassengerRequest;
import com.weltatix.mobile.network.requests.GetUpdatedAvailabilityRequest;
import com.weltatix.mobile.network.requests.GetValidateCodeRequest;
import com.weltatix.mobile.network.requests.GetValidateInfantAdditionRequest;
import com.weltatix.mobile.network.requests.GetValidateMernisInfoRequest;
import com.weltatix.mobile.network.requests.GetValidatePassengerRequest;
import com.weltatix.mobile.network.requests.GetValidateReissueRequest;
import com.weltatix.mobile.network.requests.GetValidateSeatRequest;
import com.weltatix.mobile.network.requests.GetValidateSpaStatusRequest;
import com.weltatix.mobile.network.requests.GetVerifyNewDiscountedPassengerTypeRequest;
import com.weltatix.mobile.network.requests.GetVerifyNfcRequest;
import com.weltatix.mobile.network.requests.GetVoucherUpgradeOffersRequest;
import com.weltatix.mobile.network.requests.GetWalletAcceptOfferRequest;
import com.weltatix.mobile.network.requests.GetWalletPaymentDetailRequest;
import com.weltatix.mobile.network.requests.GetWalletPaymentPreferencesRequest;
import com.weltatix.mobile.network.requests.GetWalletTransactionsRequest;
import com.weltatix.mobile.network.requests.GetWithdrawRequest;
import com.weltatix.mobile.network.requests.GetYouthClubJoinRequest;
import com.weltatix.mobile.network.requests.HotelReservationRequest;
import com.weltatix.mobile.network.requests.IRREventLogRequest;
import com.weltatix.mobile.network.requests.InitRequest;
import com.weltatix.mobile.network.requests.IssueVoucherBUPRequest;
import com.weltatix.mobile.network.requests.JoinVupQueueRequest;
import com.weltatix.mobile.network.requests.LogFareNotesRequest;
import com.weltatix.mobile.network.requests.LogLimitRequest;
import com.weltatix.mobile.network.requests.LogPaymentTokenErrorRequest;
import com.weltatix.mobile.network.requests.ManageBookingDeepLinkRequest;
import com.weltatix.mobile.network.requests.OthelloMealRequest;
import com.weltatix.mobile.network.requests.OthelloPassengerRightRequest;
import com.weltatix.mobile.network.requests.ParseMrzRequest;
import com.weltatix.mobile.network.requests.PlayIntegrityTokenRequest;
import com.weltatix.mobile.network.requests.PnrBoardingPassInformationRequest;
import com.weltatix.mobile.network.requests.PrePaymentRequest;
import com.weltatix.mobile.network.requests.PrePaymentRequestWithMile;
import com.weltatix.mobile.network.requests.PrePnrRHSOfferRequest;
import com.weltatix.mobile.network.requests.PromocodeAvailabilityRequest;
import com.weltatix.mobile.network.requests.PromotionDeepLinkRequest;
import com.weltatix.mobile.network.requests.PurchaseBasketRequest;
import com.weltatix.mobile.network.requests.PurchaseBasketRequestWithMile;
import com.weltatix.mobile.network.requests.PurchaseReservationOptionRequest;
import com.weltatix.mobile.network.requests.PurchaseReservationRequest;
import com.weltatix.mobile.network.requests.QuickApisFormEntryRequest;
import com.weltatix.mobile.network.requests.RandomAssignSeatRequest;
import com.weltatix.mobile.network.requests.RecreatePurgeInfoRequest;
import com.weltatix.mobile.network.requests.RedirectToCalculateMileServiceRequest;
import com.weltatix.mobile.network.requests.RegisterToPointsRequest;
import com.weltatix.mobile.network.requests.ReissueForNameChangeRequest;
import com.weltatix.mobile.network.requests.RemovePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.ResetWithEmailRequest;
import com.weltatix.mobile.network.requests.ResetWithSecurityQuestionRequest;
import com.weltatix.mobile.network.requests.SaveMemberDeviceRequest;
import com.weltatix.mobile.network.requests.SavePaidMealRequest;
import com.weltatix.mobile.network.requests.SavePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.SavePetcAvihSsrRequest;
import com.weltatix.mobile.network.requests.SaveProgramRequest;
import com.weltatix.mobile.network.requests.SavePromotionRequest;
import com.weltatix.mobile.network.requests.SaveSearchRequest;
import com.weltatix.mobile.network.requests.SaveWishListRequest;
import com.weltatix.mobile.network.requests.SendBoardingPassEmailRequest;
import com.weltatix.mobile.network.requests.SendBoardingPassSMSRequest;
import com.weltatix.mobile.network.requests.SimulateReissueForNameChangeRequest;
import com.weltatix.mobile.network.requests.StudentSchoolRequest;
import com.weltatix.mobile.network.requests.StudentValidateStudentRequest;
import com.weltatix.mobile.network.requests.SubscribeFlightByPnrRequest;
import com.weltatix.mobile.network.requests.SubscribeToFlightRequest;
import com.weltatix.mobile.network.requests.TokenRequest;
import com.weltatix.mobile.network.requests.UnsubscribeFlightByPnrRequest;
import com.weltatix.mobile.network.requests.UnsubscribeFromFlightRequest;
import com.weltatix.mobile.network.requests.UnsubscribePromotionsRequest;
import com.weltatix.mobile.network.requests.UpdateAgencyContactInfoRequest;
import com.weltatix.mobile.network.requests.UpdateCardPreferenceRequest;
import com.weltatix.mobile.network.requests.UpdateFqtvRequest;
import com.weltatix.mobile.network.requests.UpdateMemberPinForgotPasswordRequest;
import com.weltatix.mobile.network.requests.UpdateMemberRequest;
import com.weltatix.mobile.network.requests.UpdateMemberStatusRequest;
import com.weltatix.mobile.network.requests.UpdatePassengerAssistanceRequest;
import com.weltatix.mobile.network.requests.UpdatePassengerInformationRequest;
import com.weltatix.mobile.network.requests.UpdatePassengerMealRequest;
import com.weltatix.mobile.network.requests.UpdatePasswordRequest;
import com.weltatix.mobile.network.requests.UpdatePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.UpdatePrivacyOptionsRequest;
import com.weltatix.mobile.network.requests.UpdateProgramRequest;
import com.weltatix.mobile.network.requests.ValidateBupSellRequest;
import com.weltatix.mobile.network.requests.ValidateDivertPnrRequest;
import com.weltatix.mobile.network.requests.ValidateFQTVPassengerRequest;
import com.weltatix.mobile.network.requests.ValidateFlightRequest;
import com.weltatix.mobile.network.requests.ValidateFlyerNumberRequest;
import com.weltatix.mobile.network.requests.ValidateForNameChangeRequest;
import com.weltatix.mobile.network.requests.ValidateGiftCardRequest;
import com.weltatix.mobile.network.requests.ValidatePayAndFlyRequest;
import com.weltatix.mobile.network.requests.ValidatePortsRequest;
import com.weltatix.mobile.network.requests.ValidatePurgePnrRequest;
import com.weltatix.mobile.network.requests.ValidateResetPasswordRequest;
import com.weltatix.mobile.network.requests.ValidateVoucherBUPRequest;
import com.weltatix.mobile.network.requests.WalletPrePaymentRequest;
import com.weltatix.mobile.network.requests.WalletPurchaseBasketRequest;
import com.weltatix.mobile.network.requests.WifiOnboardVerifyByMsMemberRequest;
import com.weltatix.mobile.network.requests.WifiOnboardVerifyFlightInformationRequest;
import com.weltatix.mobile.network.requests.WifiOnboardVerifyPassengerByBarcodeRequest;
import com.weltatix.mobile.network.requests.WifiOnboardVerifyUserStatusRequest;
import com.weltatix.mobile.network.requests.WifiVerifyByMsMemberRequest;
import com.weltatix.mobile.network.requests.WifiVerifyFlightInformationRequest;
import com.weltatix.mobile.network.requests.WifiVerifyPassengerByBarcodeRequest;
import com.weltatix.mobile.network.requests.model.GetAvailabilityInfoByOndRequest;
import com.weltatix.mobile.network.requests.model.GetCatalogRequest;
import com.weltatix.mobile.network.requests.model.GetFilterFlightsForIrrRequest;
import com.weltatix.mobile.network.requests.model.ThreeDActionLogRequest;
import com.weltatix.mobile.network.requests.model.ThreeDDataBody;
import com.weltatix.mobile.network.responses.AccessTokenCreditCardResponse;
import com.weltatix.mobile.network.responses.AccessTokenFromETicketPortalResponse;
import com.weltatix.mobile.network.responses.AccessTokenThreeDResponse;
import com.weltatix.mobile.network.responses.AddFQTVResponse;
import com.weltatix.mobile.network.responses.AncillaryPayWithMilePurchaseBasketResponse;
import com.weltatix.mobile.network.responses.AssignSeatResponse;
import com.weltatix.mobile.network.responses.AwardTicketPurchaseBasketResponse;
import com.weltatix.mobile.network.responses.BaseResponse;
import com.weltatix.mobile.network.responses.BioEnrollmentResponse;
import com.weltatix.mobile.network.responses.CalculateFlightMilesForBrandsResponse;
import com.weltatix.mobile.network.responses.CanDoKycVerificationResponse;
import com.weltatix.mobile.network.responses.ChangeOfferCurrencyResponse;
import com.weltatix.mobile.network.responses.ChangeReservationOptionsCurrencyResponse;
import com.weltatix.mobile.network.responses.CheckAirTravelerForCheckinResponse;
import com.weltatix.mobile.network.responses.CheckAirTravelerResponse;
import com.weltatix.mobile.network.responses.CheckAirTravelersTypeResponse;
import com.weltatix.mobile.network.responses.CheckCanPurchaseResponse;
import com.weltatix.mobile.network.responses.CheckDifferentFlightResponse;
import com.weltatix.mobile.network.responses.CheckInValidateSeatSellResponse;
import com.weltatix.mobile.network.responses.CheckKycStatusResponse;
import com.weltatix.mobile.network.responses.CheckQuotaResponse;
import com.weltatix.mobile.network.responses.CheckStopOverRightResponse;
import com.weltatix.mobile.network.responses.CheckSurnameResponse;
import com.weltatix.mobile.network.responses.CheckTokenResponse;
import com.weltatix.mobile.network.responses.ClientSdkResponse;
import com.weltatix.mobile.network.responses.CloseWalletResponse;
import com.weltatix.mobile.network.responses.ConfirmationEmailResponse;
import com.weltatix.mobile.network.responses.ConvertToPointsResponse;
import com.weltatix.mobile.network.responses.CreateProfileResponse;
import com.weltatix.mobile.network.responses.CreateReservationResponse;
import com.weltatix.mobile.network.responses.CreateWalletResponse;
import com.weltatix.mobile.network.responses.CreditCardFraudCheckResponse;
import com.weltatix.mobile.network.responses.DataVersionResponse;
import com.weltatix.mobile.network.responses.DeleteCompanionResponse;
import com.weltatix.mobile.network.responses.DeletePastFlightsResponse;
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrBackFromPaymentResponse;
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrFlightSelectionResponse;
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrHubPromoCodeResponse;
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrHubReservationOption;
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrHubResponse;
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrResponse;
import com.weltatix.mobile.network.responses.DeleteSavedSearchResponse;
import com.weltatix.mobile.network.responses.DismissSeatAssignmentResponse;
import com.weltatix.mobile.network.responses.DoPaymentResponse;
import com.weltatix.mobile.network.responses.DocApprovalCodeResponse;
import com.weltatix.mobile.network.responses.DownloadMemberActivitiesResponse;
import com.weltatix.mobile.network.responses.EnterApisResponse;
import com.weltatix.mobile.network.responses.FilterPaymentItemsResponse;
import com.weltatix.mobile.network.responses.FinalizeCheckInResponse;
import com.weltatix.mobile.network.responses.ForceUpdateResponse;
import com.weltatix.mobile.network.responses.FreeTicketPrePaymentResponse;
import com.weltatix.mobile.network.responses.GetAddCompanionResponse;
import com.weltatix.mobile.network.responses.GetAddInfantValidationResponse;
import com.weltatix.mobile.network.responses.GetAddressInfoResponse;
import com.weltatix.mobile.network.responses.GetAkamaiListResponse;
import com.weltatix.mobile.network.responses.GetAllAirportResponse;
import com.weltatix.mobile.network.responses.GetAnalyticsRecorderResponse;
import com.weltatix.mobile.network.responses.GetApisDocumentTypesResponse;
import com.weltatix.mobile.network.responses.GetAsYouWishResponse;
import com.weltatix.mobile.network.responses.GetAssignSeatResponse;
import com.weltatix.mobile.network.responses.GetAssistanceListResponse;
import com.weltatix.mobile.network.responses.GetAttentionsResponse;
import com.weltatix.mobile.network.responses.GetAttractionPointsResponse;
import com.weltatix.mobile.network.responses.GetAvailabilityDeepLinkResponse;
import com.weltatix.mobile.network.responses.GetAvailabilityMatrixResponse;
import com.weltatix.mobile.network.responses.GetAvailabilityResponse;
import com.weltatix.mobile.network.responses.GetAvailableTravellersResponse;
import com.weltatix.mobile.network.responses.GetBaggageStatusResponse;
import com.weltatix.mobile.network.responses.GetBaggageTrackingResponse;
import com.weltatix.mobile.network.responses.GetBenefitProgramListResponse;
import com.weltatix.mobile.network.responses.GetBenefitProgramMilesResponse;
import com.weltatix.mobile.network.responses.GetBiometricsDeeplinkResponse;
import com.weltatix.mobile.network.responses.GetBoardingPassRefreshResponse;
import com.weltatix.mobile.network.responses.GetBoardingPassResponse;
import com.weltatix.mobile.network.responses.GetBupOffersResponse;
import com.weltatix.mobile.network.responses.GetCMOffersResponse;
import com.weltatix.mobile.network.responses.GetCalculateAddFlightResponse;
import com.weltatix.mobile.network.responses.GetCalculateCancelFlightResponse;
import com.weltatix.mobile.network.responses.GetCalculateConvertingMilesResponse;
import com.weltatix.mobile.network.responses.GetCalculateDynamicMilePriceResponse;
import com.weltatix.mobile.network.responses.GetCalculateEarningMilesResponse;
import com.weltatix.mobile.network.responses.GetCalculateInfantAdditionResponse;
import com.weltatix.mobile.network.responses.GetCalculateMileOperationResponse;
import com.weltatix.mobile.network.responses.GetCalculatePurchasingMileResponse;
import com.weltatix.mobile.network.responses.GetCalculateSpendingMilesResponse;
import com.weltatix.mobile.network.responses.GetCancelAllMethodsResponse;
import com.weltatix.mobile.network.responses.GetCancelFlightResponse;
import com.weltatix.mobile.network.responses.GetCardInfoResponse;
import com.weltatix.mobile.network.responses.GetCardLogoOrderResponse;
import com.weltatix.mobile.network.responses.GetCatalogResponse;
import com.weltatix.mobile.network.responses.GetCheapestPricesResponse;
import com.weltatix.mobile.network.responses.GetCheckCanCloseWalletResponse;
import com.weltatix.mobile.network.responses.GetCheckPriceResponse;
import com.weltatix.mobile.network.responses.GetCheckinInfoResponse;
import com.weltatix.mobile.network.responses.GetCipInfoResponse;
import com.weltatix.mobile.network.responses.GetCipResponse;
import com.weltatix.mobile.network.responses.GetCitiesResponse;
import com.weltatix.mobile.network.responses.GetCityListResponse;
import com.weltatix.mobile.network.responses.GetClearTokenResponse;
import com.weltatix.mobile.network.responses.GetCompanionsListResponse;
import com.weltatix.mobile.network.responses.GetConvertMilesResponse;
import com.weltatix.mobile.network.responses.GetCountryLanguageCurrencyResponse;
import com.weltatix.mobile.network.responses.GetCountryListResponse;
import com.weltatix.mobile.network.responses.GetCountryPhoneResponse;
import com.weltatix.mobile.network.responses.GetCreateMemberResponse;
import com.weltatix.mobile.network.responses.GetCurrencyListResponse;
import com.weltatix.mobile.network.responses.GetCurrencyRateListResponse;
import com.weltatix.mobile.network.responses.GetDeleteWishListResponse;
import com.weltatix.mobile.network.responses.GetDiscountedPassengerTypesResponse;
import com.weltatix.mobile.network.responses.GetDistrictListResponse;
import com.weltatix.mobile.network.responses.GetDivideReservationResponse;
import com.weltatix.mobile.network.responses.GetExpireMileLimitResponse;
import com.weltatix.mobile.network.responses.GetExpiredMilesResponse;
import com.weltatix.mobile.network.responses.GetExtraBaggageAdditionalResponse;
import com.weltatix.mobile.network.responses.GetExtraBaggageFareResponse;
import com.weltatix.mobile.network.responses.GetExtraBaggageInfoResponse;
import com.weltatix.mobile.network.responses.GetExtraBaggageResponse;
import com.weltatix.mobile.network.responses.GetFFProgramDetailResponse;
import com.weltatix.mobile.network.responses.GetFNPLCountriesResponse;
import com.weltatix.mobile.network.responses.GetFareNotesResponse;
import com.weltatix.mobile.network.responses.GetFaresMilesResponse;
import com.weltatix.mobile.network.responses.GetFaresOfAvailabilityResponse;
import com.weltatix.mobile.network.responses.GetFaresResponse;
import com.weltatix.mobile.network.responses.GetFilteredCheckinPassengersResponse;
import com.weltatix.mobile.network.responses.GetFlightDetailResponse;
import com.weltatix.mobile.network.responses.GetFlightPassengerResponse;
import com.weltatix.mobile.network.responses.GetFlightStatusByAirportResponse;
import com.weltatix.mobile.network.responses.GetFlightStatusByCityResponse;
import com.weltatix.mobile.network.responses.GetFlightStatusByFlightNumberResponse;
import com.weltatix.mobile.network.responses.GetGiftOperationResponse;
import com.weltatix.mobile.network.responses.GetGooglePayParamsResponse;
import com.weltatix.mobile.network.responses.GetHomeResponse;
import com.weltatix.mobile.network.responses.GetIdealBankResponse;
import com.weltatix.mobile.network.responses.GetInformSalesOfficeResponse;
import com.weltatix.mobile.network.responses.GetInviteFriendsResponse;
import com.weltatix.mobile.network.responses.GetLabelsResponse;
import com.weltatix.mobile.network.responses.GetLastFlightStatusBySavedFlightsResponse;
import com.weltatix.mobile.network.responses.GetLocationResponse;
import com.weltatix.mobile.network.responses.GetLookupResponse;
import com.weltatix.mobile.network.responses.GetMCFlightLimitResponse;
import com.weltatix.mobile.network.responses.GetMaxExhangeMileResponse;
import com.weltatix.mobile.network.responses.GetMealListResponse;
import com.weltatix.mobile.network.responses.GetMemberCardResponse;
import com.weltatix.mobile.network.responses.GetMemberDetailResponse;
import com.weltatix.mobile.network.responses.GetMemberDetailYouthClubResponse;
import com.weltatix.mobile.network.responses.GetMemberDeviceListResponse;
import com.weltatix.mobile.network.responses.GetMemberFlightResponse;
import com.weltatix.mobile.network.responses.GetMemberInfoResponse;
import com.weltatix.mobile.network.responses.GetMemberNameResponse;
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse;
import com.weltatix.mobile.network.responses.GetMernisInfoForApisFormResponse;
import com.weltatix.mobile.network.responses.GetMernisInfoResponse;
import com.weltatix.mobile.network.responses.GetMilePaymentStep1Response;
import com.weltatix.mobile.network.responses.GetMilePaymentStep2Response;
import com.weltatix.mobile.network.responses.GetMileSellStatusResponse;
import com.weltatix.mobile.network.responses.GetMilesLevelHistoryEarnedResponse;
import com.weltatix.mobile.network.responses.GetMilesLevelHistoryResponse;
import com.weltatix.mobile.network.responses.GetMilesLoginResponse;
import com.weltatix.mobile.network.responses.GetMissingMileRetroResponse;
import com.weltatix.mobile.network.responses.GetMissingMileStarRetroResponse;
import com.weltatix.mobile.network.responses.GetMyTripsReservationDetailResponse;
import com.weltatix.mobile.network.responses.GetOTPResponseDeleteAccount;
import com.weltatix.mobile.network.responses.GetOffersResponse;
import com.weltatix.mobile.network.responses.GetOnboardingTemplatesResponse;
import com.weltatix.mobile.network.responses.GetOneTimeAwardPasswordResponse;
import com.weltatix.mobile.network.responses.GetOneTimeWalletPasswordValidResponse;
import com.weltatix.mobile.network.responses.GetOverWightBaggageOfferResponse;
import com.weltatix.mobile.network.responses.GetPaidMealInfoResponse;
import com.weltatix.mobile.network.responses.GetPartnerListResponse;
import com.weltatix.mobile.network.responses.GetPassengerTypeResponse;
import com.weltatix.mobile.network.responses.GetPastFlightResponse;
import com.weltatix.mobile.network.responses.GetPayPalCountryListResponse;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.GetPaymentTypeResponse;
import com.weltatix.mobile.network.responses.GetPetcAvihBreedListResponse;
import com.weltatix.mobile.network.responses.GetPetcAvihInfoResponse;
import com.weltatix.mobile.network.responses.GetPetcAvihOfferResponse;
import com.weltatix.mobile.network.responses.GetPetcAvihResponse;
import com.weltatix.mobile.network.responses.GetPreviousInvitationsResponse;
import com.weltatix.mobile.network.responses.GetPriceCalendarResponse;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep3Response;
import com.weltatix.mobile.network.responses.GetProgramNumberResponse;
import com.weltatix.mobile.network.responses.GetPromoCodeResponse;
import com.weltatix.mobile.network.responses.GetPromotionCityGuideResponse;
import com.weltatix.mobile.network.responses.GetPromotionResponse;
import com.weltatix.mobile.network.responses.GetQueryAncillaryForFailedEmdResponse;
import com.weltatix.mobile.network.responses.GetQueryAncillaryResponse;
import com.weltatix.mobile.network.responses.GetQuickMemberResponse;
import com.weltatix.mobile.network.responses.GetReceiptInfoResponse;
import com.weltatix.mobile.network.responses.GetRecreatePurgeInfoResponse;
import com.weltatix.mobile.network.responses.GetRefundSeatResponse;
import com.weltatix.mobile.network.responses.GetReservationDetailResponse;
import com.weltatix.mobile.network.responses.GetReservationMiniRulesResponse;
import com.weltatix.mobile.network.responses.GetReservationOptionsResponse;
import com.weltatix.mobile.network.responses.GetResumeTokenResponse;
import com.weltatix.mobile.network.responses.GetSearchPassengerResponse;
import com.weltatix.mobile.network.responses.GetSeatMapResponse;
import com.weltatix.mobile.network.responses.GetSeatPackagesResponse;
import com.weltatix.mobile.network.responses.GetSeatSellResponse;
import com.weltatix.mobile.network.responses.GetSofortCountryResponse;
import com.weltatix.mobile.network.responses.GetSpeqAdditionalResponse;
import com.weltatix.mobile.network.responses.GetSpeqBundleAdditionalResponse;
import com.weltatix.mobile.network.responses.GetSpeqInfoResponse;
import com.weltatix.mobile.network.responses.GetSpeqMerchOfferResponse;
import com.weltatix.mobile.network.responses.GetStateListResponse;
import com.weltatix.mobile.network.responses.GetStopOverDetailsResponse;
import com.weltatix.mobile.network.responses.GetThreeDDataResponse;
import com.weltatix.mobile.network.responses.GetUpdateAssistanceResponse;
import com.weltatix.mobile.network.responses.GetUpdateCompanionResponse;
import com.weltatix.mobile.network.responses.GetUpdateMealResponse;
import com.weltatix.mobile.network.responses.GetUpgradeCouponsResponse;
import com.weltatix.mobile.network.responses.GetValidateMernisInfoResponse;
import com.weltatix.mobile.network.responses.GetValidatePassengerResponse;
import com.weltatix.mobile.network.responses.GetValidateReissueResponse;
import com.weltatix.mobile.network.responses.GetValidateSeatResponse;
import com.weltatix.mobile.network.responses.GetValidateSpaStatusResponse;
import com.weltatix.mobile.network.responses.GetVerifyNewDiscountedPassengerTypeResponse;
import com.weltatix.mobile.network.responses.GetVoucherBUPInfoResponse;
import com.weltatix.mobile.network.responses.GetVoucherUpgradeOffersResponse;
import com.weltatix.mobile.network.responses.GetWalletAcceptOfferResponse;
import com.weltatix.mobile.network.responses.GetWalletCurrenciesResponse;
import com.weltatix.mobile.network.responses.GetWalletInfoResponse;
import com.weltatix.mobile.network.responses.GetWalletPaymentDetailResponse;
import com.weltatix.mobile.network.responses.GetWalletTransactionsResponse;
import com.weltatix.mobile.network.responses.GetWebUrlResponse;
import com.weltatix.mobile.network.responses.GetWheelChairListResponse;
import com.weltatix.mobile.network.responses.GetWishlistResponse;
import com.weltatix.mobile.network.responses.GetYouthClubCouponListResponse;
import com.weltatix.mobile.network.responses.GetYouthClubCouponResponse;
import com.weltatix.mobile.network.responses.GetYouthClubJoinResponse;
import com.weltatix.mobile.network.responses.HotelReservationResponse;
import com.weltatix.mobile.network.responses.IRREventLogResponse;
import com.weltatix.mobile.network.responses.InitResponse;
import com.weltatix.mobile.network.responses.IssueVoucherBUPResponse;
import com.weltatix.mobile.network.responses.JoinVupQueueResponse;
import com.weltatix.mobile.network.responses.MemberStoryOffersResponse;
import com.weltatix.mobile.network.responses.NearestAirportResponse;
import com.weltatix.mobile.network.responses.NotificationListResponse;
import com.weltatix.mobile.network.responses.NotificationResponse;
import com.weltatix.mobile.network.responses.OthelloMealResponse;
import com.weltatix.mobile.network.responses.OthelloPassengerRightResponse;
import com.weltatix.mobile.network.responses.ParseMrzResponse;
import com.weltatix.mobile.network.responses.PlayIntegrityTokenResponse;
import com.weltatix.mobile.network.responses.PnrBoardingPassInformationResponse;
import com.weltatix.mobile.network.responses.PrePaymentResponse;
import com.weltatix.mobile.network.responses.PrePnrRHSOfferBaggageResponse;
import com.weltatix.mobile.network.responses.PrePnrRHSOfferBookingResponse;
import com.weltatix.mobile.network.responses.PrePnrRHSOfferCipLoungeResponse;
import com.weltatix.mobile.network.responses.PrePnrRHSOfferPackageResponse;
import com.weltatix.mobile.network.responses.PrePnrRHSOfferPaidMealResponse;
import com.weltatix.mobile.network.responses.PrePnrRHSOfferPetcResponse;
import com.weltatix.mobile.network.responses.PrePnrRHSOfferSeatResponse;
import com.weltatix.mobile.network.responses.PrePnrRHSOfferSpeqResponse;
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse;
import com.weltatix.mobile.network.responses.PublicKeyResponse;
import com.weltatix.mobile.network.responses.PurchaseBasketResponse;
import com.weltatix.mobile.network.responses.PurchaseReservationResponse;
import com.weltatix.mobile.network.responses.QuickApisFormEntryResponse;
import com.weltatix.mobile.network.responses.RandomAssignSeatResponse;
import com.weltatix.mobile.network.responses.RedirectToCalculateMileServiceResponse;
import com.weltatix.mobile.network.responses.RegisterToPointsResponse;
import com.weltatix.mobile.network.responses.ReissueForNameChangeResponse;
import com.weltatix.mobile.network.responses.ResetWithEmailResponse;
import com.weltatix.mobile.network.responses.ResetWithSecurityQuestionResponse;
import com.weltatix.mobile.network.responses.SaveMemberDeviceResponse;
import com.weltatix.mobile.network.responses.SavePaidMealResponse;
import com.weltatix.mobile.network.responses.SavePetcAvihSsrResponse;
import com.weltatix.mobile.network.responses.SaveProgramResponse;
import com.weltatix.mobile.network.responses.SavePromotionResponse;
import com.weltatix.mobile.network.responses.SaveSearchResponse;
import com.weltatix.mobile.network.responses.SaveWishListResponse;
import com.weltatix.mobile.network.responses.SendBoardingPassEmailResponse;
import com.weltatix.mobile.network.responses.SendBoardingPassSMSResponse;
import com.weltatix.mobile.network.responses.SimulateReissueForNameChangeResponse;
import com.weltatix.mobile.network.responses.StudentUploadVerificationDocumentResponse;
import com.weltatix.mobile.network.responses.SubscribeFlightByPnrResponse;
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse;
import com.weltatix.mobile.network.responses.UnsubscribePromotionsResponse;
import com.weltatix.mobile.network.responses.UpdateCardPreferenceResponse;
import com.weltatix.mobile.network.responses.UpdateFqtvResponse;
import com.weltatix.mobile.network.responses.UpdateMemberResponse;
import com.weltatix.mobile.network.responses.UpdateMemberStatusResponse;
import com.weltatix.mobile.network.responses.UpdatePassengerInformationResponse;
import com.weltatix.mobile.network.responses.UpdatePasswordResponse;
import com.weltatix.mobile.network.responses.UpdatePrivacyOptionsResponse;
import com.weltatix.mobile.network.responses.UpdateProgramResponse;
import com.weltatix.mobile.network.responses.ValidateBupSellResponse;
import com.weltatix.mobile.network.responses.ValidateCodeResponse;
import com.weltatix.mobile.network.responses.ValidateDivertPnrResponse;
import com.weltatix.mobile.network.responses.ValidateFQTVPassengerResponse;
import com.weltatix.mobile.network.responses.ValidateFlightResponse;
import com.weltatix.mobile.network.responses.ValidateFlyerNumberResponse;
import com.weltatix.mobile.network.responses.ValidateForNameChangeResponse;
import com.weltatix.mobile.network.responses.ValidateGiftCardResponse;
import com.weltatix.mobile.network.responses.ValidatePayAndFlyResponse;
import com.weltatix.mobile.network.responses.ValidatePortsResponse;
import com.weltatix.mobile.network.responses.ValidatePurgePnrResponse;
import com.weltatix.mobile.network.responses.ValidateResetPasswordResponse;
import com.weltatix.mobile.network.responses.ValidateVoucherBUPResponse;
import com.weltatix.mobile.network.responses.VerifyDocumentResponse;
import com.weltatix.mobile.network.responses.VerifyNfcResponse;
import com.weltatix.mobile.network.responses.VersionControlResponse;
import com.weltatix.mobile.network.responses.WalletPurchaseBasketResponse;
import com.weltatix.mobile.network.responses.WifiOnboardVerifyUserStatusResponse;
import com.weltatix.mobile.network.responses.WifiVerifyByMsMemberResponse;
import com.weltatix.mobile.network.responses.WifiVerifyFlightInformationResponse;
import com.weltatix.mobile.network.responses.WifiVerifyPassengerByBarcodeResponse;
import com.weltatix.mobile.network.responses.WithdrawResponse;
import com.weltatix.mobile.network.responses.model.DropSeatFlightSelectionResponse;
import com.weltatix.mobile.network.responses.model.DropSeatPackageResponse;
import com.weltatix.mobile.network.responses.model.DropSeatPassengerResponse;
import com.weltatix.mobile.network.responses.model.DropSeatPromoCodeResponse;
import com.weltatix.mobile.network.responses.model.DropSeatResponse;
import com.weltatix.mobile.network.responses.model.GetAdditionalServiceReservationOptionsMerchOfferResponse;
import com.weltatix.mobile.network.responses.model.GetAvailabilityInfoByOndResponse;
import com.weltatix.mobile.network.responses.model.GetFareQuoteResponse;
import com.weltatix.mobile.network.responses.model.GetFilterFlightsForIrrResponse;
import com.weltatix.mobile.network.responses.model.GetReservationOptionsMerchOfferResponse;
import com.weltatix.mobile.network.responses.model.MileCalculatorConfigurationsResponse;
import com.weltatix.mobile.network.responses.model.StudentCountryListResponse;
import com.weltatix.mobile.network.responses.model.StudentSchoolListResponse;
import com.weltatix.mobile.network.responses.model.StudentValidateCancelSsoResponse;
import com.weltatix.mobile.network.responses.model.StudentValidateStudentResponse;
import com.weltatix.mobile.network.responses.model.ThreeDActionLogResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit.create builds the runtime implementation, so every method here must carry exactly one
 * HTTP verb annotation and only Retrofit parameter annotations, or creation fails with an
 * IllegalArgumentException when the method is first used. Relative routes such as
 * "booking/getFares" are appended to the base URL, which Retrofit requires to end in a slash. A
 * non-2xx reply does not throw: it arrives as a Response whose isSuccessful() is false and whose
 * body() is null, with the payload left in errorBody(). A returned Call runs once; calling clone()
 * gives a fresh Call for a retry.
 */
public interface RequestInterface {

    // Airport Services
    @GET("airport/getAirports")
    Call<GetAllAirportResponse> getAirports();

    /**
     * Parses into the same GetAllAirportResponse class as getAirports just above, so code that
     * consumes one list can consume the other unchanged. Only the route differs, and the request
     * has no parameters at all.
     */
    @GET("airport/getAllAirports")
    Call<GetAllAirportResponse> getAllAirports();

    /**
     * A GET with no parameters, so the request URL is the base URL plus "airport/getCities" and
     * the Call can be cloned and re-run with identical results from the client side.
     */
    @GET("airport/getCities")
    Call<GetCitiesResponse> getCites();

    //Invite friend
    @GET("milesandsmiles/invite/getPreviousInvitations")
    Call<GetPreviousInvitationsResponse> getPreviousInvitations();

    @POST("milesandsmiles/invite/inviteFriend")
    Call<GetInviteFriendsResponse> getInviteFriend(@Body GetInviteFriendsRequest getInviteFriendsRequest);

    // Version Control
    @GET
    Call<VersionControlResponse> checkVersionUpdate(@Url String url, @Header("x-api-key") String apiKey);

    /**
     * Retrofit substitutes the argument into the {countryCode} segment and percent-encodes it, so
     * "US" gives "milesandsmiles/dropdown/addressCityList/US". A null value throws
     * IllegalArgumentException when the request is built, and the values "." and ".." are rejected
     * as well, so a country code must be a non-empty plain token.
     */
    @GET("milesandsmiles/dropdown/addressCityList/{countryCode}")
    Call<GetCityListResponse> getCityList(@Path("countryCode") String countryCode);

    @GET("milesandsmiles/dropdown/addressStateCityList/{countryCode}/{stateCode}")
    Call<GetCityListResponse> getCityListMS(@Path("countryCode") String countryCode, @Path("stateCode") String stateCode);

    /**
     * The city code is placed as a single path segment; characters such as spaces are
     * percent-encoded, so a value "A B" is sent as "A%20B" rather than breaking the URL.
     */
    @GET("milesandsmiles/dropdown/districtList/{cityCode}")
    Call<GetDistrictListResponse> getDistrictList(@Path("cityCode") String cityCode);

    /**
     * Same substitution rule as the other dropdown lookups: ffId becomes the last path segment and
     * must not be null.
     */
    @GET("milesandsmiles/dropdown/ffpProgramsDetailsList/{ffId}")
    Call<GetFFProgramDetailResponse> getFFProgramDetail(@Path("ffId") String ffId);

    /**
     * One of three methods posting to "booking/processPayment". They differ only in request and
     * response classes, so the server must tell the steps apart from the body content alone, and
     * each caller has to pair a step request with the matching step response type or the converter
     * will map the reply into the wrong class.
     */
    @POST("booking/processPayment")
    Call<GetProcessPaymentStep1Response> getPaymentStep1(@Body GetPaymentStep1Request getPaymentStep1Request);

    /**
     * Same route as getPaymentStep1; the GetPaymentStep2Request body and the
     * GetProcessPaymentStep2Response class are all that set this call apart on the client side.
     */
    @POST("booking/processPayment")
    Call<GetProcessPaymentStep2Response> getPaymentStep2(@Body GetPaymentStep2Request getPaymentStep2Request);

    /**
     * Third binding of "booking/processPayment"; the step classes here are the same ones reused by
     * the reissue, reservation-option and check-in seat purchase routes further down.
     */
    @POST("booking/processPayment")
    Call<GetProcessPaymentStep3Response> getPaymentStep3(@Body GetPaymentStep3Request getPaymentStep3Request);

    /**
     * The request model is sent as the POST body and the rate list comes back in
     * GetCurrencyRateListResponse; any filtering by currency has to be carried inside the request
     * object since no path or header varies.
     */
    @POST("booking/getCurrencyRateList")
    Call<GetCurrencyRateListResponse> getCurrencyRates(@Body GetCurrencyRateRequest getCurrencyRateRequest);

    /**
     * Reuses the processPayment step request and response classes on the "booking/reissue" route,
     * so screens that already handle the three payment steps can parse reissue replies with the
     * same models. cancelFullOrPartialFlight also posts to this route with different types.
     */
    @POST("booking/reissue")
    Call<GetProcessPaymentStep1Response> getReissuePaymentStep1(@Body GetPaymentStep1Request getPaymentStep1Request);

    /**
     * Second reissue step on "booking/reissue"; as with the processPayment steps, only the body
     * content tells the server which step is meant.
     */
    @POST("booking/reissue")
    Call<GetProcessPaymentStep2Response> getReissuePaymentStep2(@Body GetPaymentStep2Request getPaymentStep2Request);

    /**
     * Third reissue step; the request and response classes are identical to getPaymentStep3, only
     * the route differs.
     */
    @POST("booking/reissue")
    Call<GetProcessPaymentStep3Response> getReissuePaymentStep3(@Body GetPaymentStep3Request getPaymentStep3Request);

    /**
     * The passenger data to be checked travels entirely in the POST body; the result is parsed
     * into GetValidatePassengerResponse.
     */
    @POST("booking/validatePassengerType")
    Call<GetValidatePassengerResponse> getValidatePassenger(@Body GetValidatePassengerRequest getValidatePassengerRequest);

    /**
     * A bodiless GET for the combined lookup tables, so it can be issued before any user data
     * exists.
     */
    @GET("milesandsmiles/dropdown/allLookupList")
    Call<GetLookupResponse> getAllLookup();

    /**
     * No arguments: the server decides the limit from the caller's session, so the same Call
     * returns different results for different signed-in members.
     */
    @GET("milesandsmiles/awardoperation/getMaxExchangeMileCount")
    Call<GetMaxExhangeMileResponse> getMaxExchangeMile();

    /**
     * Parameterless GET; like getMaxExchangeMile, any per-member value has to come from the
     * session carried by shared client configuration, not from this method.
     */
    @GET("milesandsmiles/common/getExpireMileLimit")
    Call<GetExpireMileLimitResponse> getExpireMileLimit();

    /**
     * statusMil is sent as a path segment, not a query value, so it must be a non-null, non-empty
     * token; "500" gives "milesandsmiles/awardoperation/convertMiles/500". The
     * calculateConvertingMiles route further down takes the same kind of value.
     */
    @GET("milesandsmiles/awardoperation/convertMiles/{statusMil}")
    Call<GetConvertMilesResponse> getConvertMiles(@Path("statusMil") String statusMil);

    /**
     * Plain GET with no parameters, parsed into GetUpgradeCouponsResponse.
     */
    @GET("milesandsmiles/coupon/getUpgradeCoupons")
    Call<GetUpgradeCouponsResponse> getUpgradeCoupons();

    /**
     * Plain GET with no parameters; the same coupon area is covered by the POST routes for voucher
     * offers, validation and issuing further down.
     */
    @GET("milesandsmiles/coupon/getVoucherBUPInfo")
    Call<GetVoucherBUPInfoResponse> getVoucherBUPInfo();

    /**
     * The list of saved flights goes in the POST body, so the request size grows with the number
     * of saved flights rather than being limited by URL length.
     */
    @POST("booking/getLastFlightStatusBySavedFlights")
    Call<GetLastFlightStatusBySavedFlightsResponse> getLastFlightStatusBySavedFlights(@Body GetLastFlightStatusBySavedFlightsRequest getLastFlightStatusBySavedFlightsRequest);

    /**
     * Bodiless GET returning a country list model; it carries no currency argument, unlike the
     * path-based overload of getCountryList.
     */
    @GET("booking/paypalCountryList")
    Call<GetPayPalCountryListResponse> getPayPalCountryList();

    /**
     * Java overload with no arguments; it and the one-argument getCountryList below parse into the
     * same response class and differ only in whether a "/currency/{currency}" suffix is added.
     */
    @GET("booking/getSofortCountries")
    Call<GetSofortCountryResponse> getCountryList();

    /**
     * Bodiless GET parsed into GetIdealBankResponse; no caller input affects the URL.
     */
    @GET("booking/getIdealBankOptions")
    Call<GetIdealBankResponse> getIdealBankList();

    /**
     * Bodiless GET; the currencies come back in their own response model.
     */
    @GET("booking/getKlarnaCurrencies")
    Call<GetKlarnaCurrenciesResponse> getKlarnaCurrencies();

    /**
     * Overload of the no-argument getCountryList: with "EUR" the route becomes
     * "booking/getSofortCountries/currency/EUR". A null currency throws when the request is built
     * instead of falling back to the no-argument route.
     */
    @GET("booking/getSofortCountries/currency/{currency}")
    Call<GetSofortCountryResponse> getCountryList(@Path("currency") String currency);

    /**
     * Check-in seat assignment on "checkin/assignSeat"; assignExitSeat below posts to
     * "booking/assignSeat" with its own request and response classes, so the two are not
     * interchangeable.
     */
    @POST("checkin/assignSeat")
    Call<AssignSeatResponse> assignSeat(@Body AssignSeatRequest request);

    /**
     * Booking-side counterpart of assignSeat; its reply uses GetAssignSeatResponse rather than
     * AssignSeatResponse, so parsing code for one cannot read the other.
     */
    @POST("booking/assignSeat")
    Call<GetAssignSeatResponse> assignExitSeat(@Body GetAssignSeatRequest request);

    /**
     * The check-in flow's random assignment; the seat choice is left to the server, so the request
     * carries no seat, only what RandomAssignSeatRequest holds.
     */
    @POST("checkin/randomAssignSeat")
    Call<RandomAssignSeatResponse> randomAssignSeat(@Body RandomAssignSeatRequest request);

    /**
     * Posts the dismissal on the check-in route; the reply class is specific to this call.
     */
    @POST("checkin/dismissSeatAssignment")
    Call<DismissSeatAssignmentResponse> dismissSeatAssignment(@Body DismissSeatAssignmentRequest request);

    /**
     * First of two bindings of "merchOffer/getReservationOptions";
     * getAdditionalServiceReservationOptionsMerchOffer sends its own request class to the same
     * route and parses into a different model.
     */
    @POST("merchOffer/getReservationOptions")
    Call<GetReservationOptionsMerchOfferResponse> getReservationOptionsMerchOffer(@Body GetReservationOptionsMerchOfferRequest getReservationOptionsMerchOfferRequest);

    /**
     * Same route as getReservationOptionsMerchOffer, so both reach one server handler; the
     * distinct request and response classes only change what is serialized and which fields are
     * read back.
     */
    @POST("merchOffer/getReservationOptions")
    Call<GetAdditionalServiceReservationOptionsMerchOfferResponse> getAdditionalServiceReservationOptionsMerchOffer(@Body GetAdditionalServiceReservationOptionsMerchOfferRequest getAdditionalServiceReservationOptionsMerchOfferRequest);

    /**
     * An analytics event is sent in the body and a typed response is parsed, so callers can see a
     * failure instead of it being dropped like the Void log calls.
     */
    @POST("booking/analyticsRecorder")
    Call<GetAnalyticsRecorderResponse> getAnalyticsRecorder(@Body GetAnalyticsRecorderRequest getAnalyticsRecorderRequest);

    /**
     * Offer lookup on the merchOffer route, separate from the emda detail routes used by
     * getPetcAvihInfo and getPetcAvih.
     */
    @POST("merchOffer/getPetcAvihOffer")
    Call<GetPetcAvihOfferResponse> getPetcAvihOffer(@Body GetPetcAvihOfferRequest getPetcAvihOfferRequest);

    /**
     * Shares "emda/reservationDetailsInfoForPetcAvih" with getPetcAvih; the two differ in request
     * and response classes only.
     */
    @POST("emda/reservationDetailsInfoForPetcAvih")
    Call<GetPetcAvihInfoResponse> getPetcAvihInfo(@Body GetPetcAvihInfoRequest getPetcAvihInfoRequest);

    /**
     * Second binding of the PetcAvih detail route; picking this method rather than getPetcAvihInfo
     * decides the body model sent and the class the reply is parsed into.
     */
    @POST("emda/reservationDetailsInfoForPetcAvih")
    Call<GetPetcAvihResponse> getPetcAvih(@Body GetPetcAvihRequest getPetcAvihRequest);

    /**
     * Saving and the six deleting methods below all post to "booking/savePetcAvih", so whether an
     * item is added or removed is decided by the body content, not by the route.
     */
    @POST("booking/savePetcAvih")
    Call<SavePetcAvihSsrResponse> savePetcAvihSsr(@Body SavePetcAvihSsrRequest request);

    /**
     * Every delete variant sends the same DeletePetcAvihSsrRequest to the same route, so the
     * server sees identical requests; only the Java class the reply is parsed into differs between
     * them.
     */
    @POST("booking/savePetcAvih")
    Call<DeletePetcAvihSsrResponse> deletePetcAvihSsr(@Body DeletePetcAvihSsrRequest request);

    /**
     * Same request and route as deletePetcAvihSsr; because only the response class differs, a
     * handler keyed on response class receives this variant separately.
     */
    @POST("booking/savePetcAvih")
    Call<DeletePetcAvihSsrHubResponse> deletePetcAvihSsrForHub(@Body DeletePetcAvihSsrRequest request);

    /**
     * Another response-class variant of the PetcAvih delete call; no request-side difference
     * exists.
     */
    @POST("booking/savePetcAvih")
    Call<DeletePetcAvihSsrFlightSelectionResponse> deletePetcAvihSsrForFlightSelection(@Body DeletePetcAvihSsrRequest request);

    /**
     * Identical HTTP request to the other delete variants; the
     * DeletePetcAvihSsrBackFromPaymentResponse type is the only thing that distinguishes it.
     */
    @POST("booking/savePetcAvih")
    Call<DeletePetcAvihSsrBackFromPaymentResponse> deletePetcAvihSsrForBackFromPayment(@Body DeletePetcAvihSsrRequest request);

    /**
     * Delete variant parsed into DeletePetcAvihSsrHubPromoCodeResponse; the request and route are
     * the same as the others.
     */
    @POST("booking/savePetcAvih")
    Call<DeletePetcAvihSsrHubPromoCodeResponse> deletePetcAvihSsrForHubPromoCode(@Body DeletePetcAvihSsrRequest request);

    /**
     * Last delete variant; its response type does not end in "Response" but is bound the same way
     * as the others.
     */
    @POST("booking/savePetcAvih")
    Call<DeletePetcAvihSsrHubReservationOption> deletePetcAvihSsrForReservationOption(@Body DeletePetcAvihSsrRequest request);

    /**
     * The saved search to remove is identified inside the body; the reply is parsed into
     * DeleteSavedSearchResponse.
     */
    @POST("booking/deleteSavedSearch")
    Call<DeleteSavedSearchResponse> deleteSearch(@Body DeleteSavedSearchRequest request);

    /**
     * First of five bindings of "booking/dropSeat"; all five send the same DropSeatRequest and
     * differ only in the response model, so the request is identical on the wire for each.
     */
    @POST("booking/dropSeat")
    Call<DropSeatResponse> dropSeat(@Body DropSeatRequest request);

    /**
     * Same route and request as dropSeat; the DropSeatFlightSelectionResponse type lets a listener
     * that dispatches by class tell this reply from the others.
     */
    @POST("booking/dropSeat")
    Call<DropSeatFlightSelectionResponse> dropSeatForFlightSelection(@Body DropSeatRequest request);

    /**
     * dropSeat variant parsed into DropSeatPassengerResponse; nothing else changes.
     */
    @POST("booking/dropSeat")
    Call<DropSeatPassengerResponse> dropSeatForPassenger(@Body DropSeatRequest request);

    /**
     * dropSeat variant parsed into DropSeatPackageResponse.
     */
    @POST("booking/dropSeat")
    Call<DropSeatPackageResponse> dropSeatForSeatPackage(@Body DropSeatRequest request);

    /**
     * dropSeat variant parsed into DropSeatPromoCodeResponse.
     */
    @POST("booking/dropSeat")
    Call<DropSeatPromoCodeResponse> dropSeatForPromoCode(@Body DropSeatRequest request);

    /**
     * The deep-link parameters travel in the POST body and the reply comes back in
     * GetAvailabilityDeepLinkResponse, a separate model from the regular availability search.
     */
    @POST("booking/getAvailabilityDeepLink")
    Call<GetAvailabilityDeepLinkResponse> getAvailabilityDeepLink(@Body GetAvailabilityDeepLinkRequest getAvailabilityDeepLinkRequest);

    /**
     * A boolean path argument is written with String.valueOf, so true gives
     * "common/getCurrencyList/true" and false gives ".../false"; a primitive here can never be
     * null.
     */
    @GET("common/getCurrencyList/{includeIrr}")
    Call<GetCurrencyListResponse> getCurrencyList(@Path("includeIrr") boolean includeIrr);

    /**
     * The "true" segment and the "originalCurrency" segment are fixed in the template, so this
     * call always asks for the same variant as getCurrencyList(true) plus the current currency;
     * "USD" gives "common/getCurrencyList/true/originalCurrency/USD".
     */
    @GET("common/getCurrencyList/true/originalCurrency/{currentCurrency}")
    Call<GetCurrencyListResponse> getCurrencyListWithCurrentCurrency(@Path("currentCurrency") String currentCurrency);

    /**
     * The SDK request is posted as JSON and parsed into ClientSdkResponse.
     */
    @POST("common/clientSdk")
    Call<ClientSdkResponse> getClientSdk(@Body ClientSdkRequest clientSdkRequest);

    /**
     * The home payload is requested with a body rather than as a GET, so client context carried by
     * GetHomeRequest goes along with each refresh.
     */
    @POST("common/home")
    Call<GetHomeResponse> getHome(@Body GetHomeRequest getHomeRequest);

    /**
     * Offer lookup on the merchOffer side; the separate emda routes below return reservation
     * detail info instead.
     */
    @POST("merchOffer/getSpeqOffer")
    Call<GetSpeqMerchOfferResponse> getSpeqMerchOfferResponse(@Body GetSpeqMerchOfferRequest getSpeqMerchOfferRequest);

    /**
     * Posts the offer query on "merchOffer/getBupOffer"; the voucher routes under
     * milesandsmiles/coupon are separate endpoints with their own models.
     */
    @POST("merchOffer/getBupOffer")
    Call<GetBupOffersResponse> getBupOffers(@Body GetBupOffersRequest getBupOffersRequest);

    /**
     * Despite its name the method posts to "promotion/getPromotions" and parses the whole
     * GetPromotionResponse; any counting is done from that model.
     */
    @POST("promotion/getPromotions")
    Call<GetPromotionResponse> getPromotionCount(@Body GetPromotionRequest request);

    /**
     * One of several bindings of "booking/purchaseBasket": purchaseBasketWithMile,
     * purchaseBasketAncillaryPayWithMile, purchaseBasketMile and purchaseBasketWallet post to the
     * same route with other request and response classes, so the purchase kind is carried only by
     * the body.
     */
    @POST("booking/purchaseBasket")
    Call<PurchaseBasketResponse> purchaseBasket(@Body PurchaseBasketRequest request);

    /**
     * Posts the payment request and parses DoPaymentResponse; it has its own route, separate from
     * the prePayment and purchaseBasket families.
     */
    @POST("booking/doPayment")
    Call<DoPaymentResponse> doPayment(@Body DoPaymentRequest request);

    /**
     * Shares "emda/reservationDetailsInfoForSportsEquipment" with getSportsEquipment; the two
     * differ only in request and response classes.
     */
    @POST("emda/reservationDetailsInfoForSportsEquipment")
    Call<GetSpeqInfoResponse> getSportsEquipmentInfo(@Body GetSpeqInfoRequest getSpeqInfoRequest);

    /**
     * Second binding of the sports equipment detail route; the bundle variant below uses a
     * different route.
     */
    @POST("emda/reservationDetailsInfoForSportsEquipment")
    Call<GetSpeqAdditionalResponse> getSportsEquipment(@Body GetSpeqAdditionalRequest getSpeqAdditionalRequest);

    /**
     * A separate "Bundle" route, so its request and response models are not interchangeable with
     * the two non-bundle methods above.
     */
    @POST("emda/reservationDetailsInfoForBundleSportsEquipment")
    Call<GetSpeqBundleAdditionalResponse> getBundleSportsEquipment(@Body GetSpeqBundleAdditionalRequest request);

    @POST("booking/ancillaryAskFare")
    Call<GetAncillaryAskResponse> getEmdkFare(@Body GetAncillaryAskRequest getAncillaryAskRequest);

    /**
     * Posts to "booking/reissueItineraryUpdate", not to "booking/reissue", and parses into
     * GetCalculateAddFlightResponse.
     */
    @POST("booking/reissueItineraryUpdate")
    Call<GetCalculateAddFlightResponse> getCalculateAddFlight(@Body GetCalculateAddFlightRequest getCalculateAddFlightRequest);

    /**
     * Shares "booking/queryAncillaryWithReservation" with getQueryAncillaryForFailedEmd; only the
     * Java request and response classes differ.
     */
    @POST("booking/queryAncillaryWithReservation")
    Call<GetQueryAncillaryResponse> getQueryAncillary(@Body GetQueryAncillaryRequest getQueryAncillaryRequest);

    /**
     * Same route as getQueryAncillary with a request class of its own, so the body fields sent may
     * differ while the server handler stays the same.
     */
    @POST("booking/queryAncillaryWithReservation")
    Call<GetQueryAncillaryForFailedEmdResponse> getQueryAncillaryForFailedEmd(@Body GetQueryAncillaryForFailedEmdRequest getQueryAncillaryForFailedEmdRequest);

    /**
     * The request model goes in the body and the reply comes back in GetAsYouWishResponse; meal
     * lists for the same feature come from getMealList with its isAsYouWish flag.
     */
    @POST("common/asYouWish")
    Call<GetAsYouWishResponse> getAsYouWish(@Body GetAsYouWishRequest getAsYouWishRequest);

    /**
     * The reservation split is described entirely in the body; the reply has its own model rather
     * than the shared reservation detail type.
     */
    @POST("booking/divideReservation")
    Call<GetDivideReservationResponse> divideReservation(@Body GetDivideReservationRequest getDivideReservationRequest);

    /**
     * Posts the member flight query and parses GetMemberFlightResponse.
     */
    @POST("booking/getMemberFlights")
    Call<GetMemberFlightResponse> getMemberFlights(@Body GetMemberFlightRequest getMemberFlightRequest);

    /**
     * The leading slash makes Retrofit resolve this route against the host root, so any path
     * segments in the base URL are dropped for this call. The method takes no body parameter, so
     * Retrofit sends an empty POST body.
     */
    @POST("/milesandsmiles/resetpin/checkMemberByIdentityNoAndBirthDate")
    Call<ConfirmationEmailResponse> getCheckMemberByIdentityNoAndBirthDate();

    /**
     * Also starts with a slash and so ignores any base URL path; like the call above it sends an
     * empty POST body and parses into ConfirmationEmailResponse.
     */
    @POST("/milesandsmiles/resetpin/checkMemberByPhoneNoAndBirthDate")
    Call<ConfirmationEmailResponse> getCheckMemberByPhoneNoAndBirthDate();

    /**
     * No leading slash, so unlike the two reset checks above it keeps the base URL path; it also
     * sends an empty POST body and reuses ConfirmationEmailResponse.
     */
    @POST("milesandsmiles/memberdetail/sendConfirmationEmail")
    Call<ConfirmationEmailResponse> getConfirmationEmail();

    /**
     * The reservation is identified inside the body; the rules come back in
     * GetReservationMiniRulesResponse.
     */
    @POST("booking/getReservationMiniRules")
    Call<GetReservationMiniRulesResponse> getReservationMiniRules(@Body GetReservationMiniRulesRequest getReservationMiniRulesRequest);

    /**
     * The fare query is serialized as the POST body; the getFaresOfAvailability, getFaresMiles and
     * getFareQuotes routes are separate endpoints with their own models.
     */
    @POST("booking/getFares")
    Call<GetFaresResponse> getFares(@Body GetFaresRequest getGetFaresRequest);

    /**
     * A separate route from getFares with its own request and response classes.
     */
    @POST("booking/getFaresOfAvailability")
    Call<GetFaresOfAvailabilityResponse> getFaresOfAvailability(@Body GetFaresOfAvailabilityRequest getFaresOfAvailabilityRequest);

    /**
     * Posts on the check-in route and parses GetApisDocumentTypesResponse.
     */
    @POST("checkin/documentType")
    Call<GetApisDocumentTypesResponse> getApisDocumentTypes(@Body GetApisDocumentTypesRequest getApisDocumentTypesRequest);

    /**
     * Reply is parsed into the shared GetReservationDetailResponse, so code that renders
     * reservation details can read the result of this update directly.
     */
    @POST("booking/updateReservationWKSCtoHK")
    Call<GetReservationDetailResponse> confirmIRRReservation(@Body ConfirmIRRReservationRequest request);

    /**
     * Also returns GetReservationDetailResponse, the same model as confirmIRRReservation, so both
     * paths of that decision feed one reply handler.
     */
    @POST("booking/cancelReservation")
    Call<GetReservationDetailResponse> cancelIRRReservation(@Body CancelIRRReservationRequest request);

    /**
     * The request body identifies the reservation; the reply model is specific to this call.
     */
    @POST("booking/pnrBoardingPassInformation")
    Call<PnrBoardingPassInformationResponse> pnrBoardingPassInformation(@Body PnrBoardingPassInformationRequest pnrBoardingPassInformationRequest);

    /**
     * The profile data travels in the body and comes back in CreateProfileResponse.
     */
    @POST("booking/createProfile")
    Call<CreateProfileResponse> createProfile(@Body CreateProfileRequest getProfileRequest);

    /**
     * The response class is spelled GetOverWightBaggageOfferResponse; it must be used as written,
     * since the request class spelling differs.
     */
    @POST("merchOffer/getOverWeightBaggageOffer")
    Call<GetOverWightBaggageOfferResponse> getOverWeightBaggageOffer(@Body GetOverWeightBaggageOfferRequest getOverWeightBaggageOfferRequest);

    /**
     * Detail route on "emda"; the reply model is specific to paid meals, separate from
     * getMealList.
     */
    @POST("emda/reservationDetailsInfoForPaidMeal")
    Call<GetPaidMealInfoResponse> getPaidMealInfo(@Body GetPaidMealInfoRequest getPaidMealInfoRequest);

    /**
     * Posts to "booking/meal/savePaidMeal"; the neighbouring "booking/meal/update" route is used
     * by updatePassengerMeal with other models.
     */
    @POST("booking/meal/savePaidMeal")
    Call<SavePaidMealResponse> savePaidMeal(@Body SavePaidMealRequest savePaidMealRequest);

    /**
     * Shares the "booking/meal" prefix with savePaidMeal but posts to "update", so the two are
     * separate server handlers.
     */
    @POST("booking/meal/update")
    Call<GetUpdateMealResponse> updatePassengerMeal(@Body UpdatePassengerMealRequest updateMealRequest);

    /**
     * Posts to the special-assistance update route; the lists of choices come from the GET routes
     * under the same prefix.
     */
    @POST("booking/special-assistance/update")
    Call<GetUpdateAssistanceResponse> updatePassengerAssistance(@Body UpdatePassengerAssistanceRequest getAssistanceRequest);

    /**
     * The "t" header carries the token argument; if it is null Retrofit omits the header rather
     * than sending an empty one. getMyTripsReservationDetail posts to the same route and differs
     * only in its request and response classes.
     */
    @POST("booking/retrieveReservationDetails")
    Call<GetReservationDetailResponse> getReservationDetail(@Header("t") String token,@Body GetReservationDetailRequest request);

    /**
     * Same route and header as getReservationDetail; choosing this method only changes the body
     * model and parses the reply into GetMyTripsReservationDetailResponse.
     */
    @POST("booking/retrieveReservationDetails")
    Call<GetMyTripsReservationDetailResponse> getMyTripsReservationDetail(@Header("t") String token,@Body GetMyTripsReservationDetailRequest request);

    /**
     * The reservation to create is sent in the body and the reply is parsed into
     * CreateReservationResponse.
     */
    @POST("booking/createReservation")
    Call<CreateReservationResponse> getCreateReservation(@Body CreateReservationRequest getCreateReservationRequest);

    /**
     * The "t" header is set from the first argument and left out when null; the search itself goes
     * in the body.
     */
    @POST("booking/getAvailability")
    Call<GetAvailabilityResponse> getAvailability(@Header("t") String token, @Body GetAvailabilityRequest getAvailabilityRequest);

    /**
     * Parses into the same GetAvailabilityResponse as getAvailability, so an updated search can
     * replace a previous result without a separate model.
     */
    @POST("booking/getUpdatedAvailability")
    Call<GetAvailabilityResponse> getUpdatedAvailability(@Header("t") String token, @Body GetUpdatedAvailabilityRequest getUpdatedAvailabilityRequest);

    /**
     * The traveller query travels in the body; the reply is parsed into
     * GetAvailableTravellersResponse.
     */
    @POST("booking/availableTravellerList")
    Call<GetAvailableTravellersResponse> getAvailableTravellers(@Body GetAvailableTravellersRequest request);

    /**
     * The language code becomes the last path segment, so "en" gives "common/getLabels/en"; a null
     * code throws before the request is sent.
     */
    @GET("common/getLabels/{languageCode}")
    Call<GetLabelsResponse> getLabels(@Path("languageCode") String languageCode);

    /**
     * The primitive boolean is written as "true" or "false" in the last segment, so this method
     * can only target those two URLs.
     */
    @GET("common/getMemberInfo/{async}")
    Call<GetMemberInfoResponse> getMemberInfo(@Path("async") boolean async);

    /**
     * Posts the token check request; any token to be checked travels inside CheckTokenRequest
     * rather than in the "t" header used elsewhere.
     */
    @POST("common/checkToken")
    Call<CheckTokenResponse> checkToken(@Body CheckTokenRequest getCheckTokenRequest);

    /**
     * Call<Void> makes Retrofit close the response body and return null, so the caller only learns
     * the status code, not any payload.
     */
    @POST("common/logRequestLimit")
    Call<Void> sendRequestLimitLog(@Body LogLimitRequest logLimitRequest);

    /**
     * Posts to "booking/validateAndRetrieveReservationDetails", a separate route from
     * retrieveReservationDetails, and parses GetValidateReissueResponse.
     */
    @POST("booking/validateAndRetrieveReservationDetails")
    Call<GetValidateReissueResponse> getValidate(@Body GetValidateReissueRequest getValidateReissueRequest);

    /**
     * Returns the shared GetReservationDetailResponse, so the updated reservation can be shown
     * with the same parsing used by the detail calls.
     */
    @POST("booking/saveIdentificationToReservation")
    Call<GetReservationDetailResponse> saveSSR(@Body GetSaveSSRRequest getSaveSSRRequest);

    /**
     * The items to filter are sent in the body; the filtered list comes back in
     * FilterPaymentItemsResponse.
     */
    @POST("booking/filterPaymentItemList")
    Call<FilterPaymentItemsResponse> filterPaymentItemList(@Body FilterPaymentItemsRequest getFilteredPaymentItemsRequest);

    /**
     * Posts the card check request on "booking/fraudCheck"; the reply model is separate from the
     * payment responses.
     */
    @POST("booking/fraudCheck")
    Call<CreditCardFraudCheckResponse> fraudCheck(@Body CreditCardFraudCheckRequest creditCardFraudCheckRequest);

    /**
     * Posts the gift operation on the award operation route; the result is parsed into
     * GetGiftOperationResponse.
     */
    @POST("milesandsmiles/awardoperation/giveECGift")
    Call<GetGiftOperationResponse> getGiftOpeartion(@Body GetGiftOperationRequest getGiftOperationRequest);

    /**
     * The prices to check travel in the body; the reply comes back in GetCheckPriceResponse.
     */
    @POST("booking/checkPrice")
    Call<GetCheckPriceResponse> getCheckPrice(@Body GetCheckPriceRequest getCheckPriceRequest);

    /**
     * Posts to the manage-booking variant of the route; getMernisInfo uses
     * "booking/validateMernisInfo" with other models.
     */
    @POST("booking/validateMernisInfoForManageBooking")
    Call<GetValidateMernisInfoResponse> getValidateMernisInfo(@Body GetValidateMernisInfoRequest getValidateMernisInfoRequest);

    /**
     * Separate route from getValidateMernisInfo and from the check-in getMernisApisInfo, each with
     * its own request and reply classes.
     */
    @POST("booking/validateMernisInfo")
    Call<GetMernisInfoResponse> getMernisInfo(@Body GetMernisInfoRequest getMemberNameRequest);

    /**
     * Posts to "booking/clearTerminal"; the reply model is GetClearTokenResponse.
     */
    @POST("booking/clearTerminal")
    Call<GetClearTokenResponse> clearTerminal(@Body GetClearTokenRequest getClearTokenRequest);

    /**
     * Posts to "booking/getSeatSellInfo"; getSeatSellConversion further down reuses the same
     * GetSeatSellResponse model on another route.
     */
    @POST("booking/getSeatSellInfo")
    Call<GetSeatSellResponse> getExitSeatSellInfo(@Body GetSeatSellRequest getSeatSellRequest);

    /**
     * Like the other token-carrying calls, a null token means the "t" header is not sent at all.
     */
    @POST("booking/sendDocApprovalCode")
    Call<DocApprovalCodeResponse> docApprovalCode(@Header("t") String token, @Body DocApprovalCodeRequest code);

    /**
     * Sends the login body with the "t" header taken from the first argument; a null token leaves
     * the header off.
     */
    @POST("milesandsmiles/membercredential/authenticate")
    Call<GetMilesLoginResponse> getMilesLogin(@Header("t") String token, @Body GetMilesLoginRequest milesLoginRequest);

    /**
     * The status query goes in the body; the reply is parsed into GetMileSellStatusResponse.
     */
    @POST("milesandsmiles/common/checkMileSellStatus")
    Call<GetMileSellStatusResponse> getMileSellStatus(@Body GetMileSellStatusRequest getMileSellStatusRequest);

    /**
     * The program is identified inside the body; the number comes back in
     * GetProgramNumberResponse.
     */
    @POST("milesandsmiles/benefitprogram/getProgramNumber")
    Call<GetProgramNumberResponse> getProgramNumber(@Body GetProgramNumberRequest getProgramNumberRequest);

    /**
     * Check-in passenger search; its GetSearchPassengerResponse model is also what
     * getUpdatePassenger and updateAgencyContactInfo return.
     */
    @POST("checkin/searchPassenger")
    Call<GetSearchPassengerResponse> getSearchPassenger(@Body GetSearchPassengerRequest request);

    /**
     * Parameterless GET, so any member filtering has to come from the session.
     */
    @GET("milesandsmiles/mileOperation/retrieveExpiredMiles")
    Call<GetExpiredMilesResponse> getExpiredMiles();

    //Profile Screen

    @GET("milesandsmiles/memberdetail/memberDetail")
    Call<GetMemberDetailResponse> getMemberDetail();

    /**
     * Same GET route as getMemberDetail but parsed into GetMemberDetailYouthClubResponse, so the
     * same server reply is read through a second model.
     */
    @GET("milesandsmiles/memberdetail/memberDetail")
    Call<GetMemberDetailYouthClubResponse> getMemberDetailForYouthClub();

    /**
     * The member data goes in the body and the result is parsed into GetQuickMemberResponse.
     */
    @POST("milesandsmiles/operation/quickMember")
    Call<GetQuickMemberResponse> getQuickMember(@Body GetQuickMemberRequest getQuickMemberRequest);

    /**
     * Posts to "milesandsmiles/operation/createMember", separate from the quickMember route, with
     * its own request and reply classes.
     */
    @POST("milesandsmiles/operation/createMember")
    Call<GetCreateMemberResponse> getCreateMember(@Body GetCreateMemberRequest getCreateMemberRequest);

    /**
     * Posts to the security question reset route and parses its own response model.
     */
    @POST("milesandsmiles/resetpin/resetWithSecurityQuestion")
    Call<ResetWithSecurityQuestionResponse> getResetWithSecurityQuestion(@Body ResetWithSecurityQuestionRequest resetWithSecurityQuestionRequest);

    /**
     * Posts to the email reset route, a sibling of resetWithSecurityQuestion with separate models.
     */
    @POST("milesandsmiles/resetpin/resetWithEmail")
    Call<ResetWithEmailResponse> getResetWithEmail(@Body ResetWithEmailRequest resetWithEmailRequest);

    /**
     * Shares "membercredential/updateMemberPin" and the UpdatePasswordResponse type with
     * updatePasswordForgetPassword; only the request class differs.
     */
    @POST("milesandsmiles/membercredential/updateMemberPin")
    Call<UpdatePasswordResponse> updatePassword(@Body UpdatePasswordRequest updatePasswordRequest);

    /**
     * Same route and response as updatePassword, with UpdateMemberPinForgotPasswordRequest as the
     * body.
     */
    @POST("milesandsmiles/membercredential/updateMemberPin")
    Call<UpdatePasswordResponse> updatePasswordForgetPassword(@Body UpdateMemberPinForgotPasswordRequest updatePasswordRequest);

    /**
     * Posts to "membercredential/validateResetPassword" and parses ValidateResetPasswordResponse.
     */
    @POST("milesandsmiles/membercredential/validateResetPassword")
    Call<ValidateResetPasswordResponse> validateResetPassword(@Body ValidateResetPasswordRequest validateResetPasswordRequest);

    /**
     * Posts to "membercredential/isMemberValid"; the result is parsed into
     * ValidateFlyerNumberResponse.
     */
    @POST("milesandsmiles/membercredential/isMemberValid")
    Call<ValidateFlyerNumberResponse> validateFlyerNumber(@Body ValidateFlyerNumberRequest validateFlyerNumberRequest);

    /**
     * The member data goes in the body and the reply is parsed into UpdateMemberResponse.
     */
    @POST("milesandsmiles/operation/updateMember")
    Call<UpdateMemberResponse> updateMember(@Body UpdateMemberRequest updateMemberRequest);

    /**
     * Posts to "operation/updateMemberStatus", a separate route from updateMember.
     */
    @POST("milesandsmiles/operation/updateMemberStatus")
    Call<UpdateMemberStatusResponse> updateMemberStatus(@Body UpdateMemberStatusRequest updateMemberStatusRequest);

    /**
     * Bodiless GET returning GetCountryListResponse.
     */
    @GET("milesandsmiles/dropdown/countryList")
    Call<GetCountryListResponse> getCountryLookup();

    /**
     * countryCode becomes the last segment; getStateListMS below uses the "stateListMS" route with
     * the same response class.
     */
    @GET("milesandsmiles/dropdown/stateList/{countryCode}")
    Call<GetStateListResponse> getStateList(@Path("countryCode") String countryCode);

    /**
     * Parsed into the same GetStateListResponse as getStateList; only the route segment differs.
     */
    @GET("milesandsmiles/dropdown/stateListMS/{countryCode}")
    Call<GetStateListResponse> getStateListMS(@Path("countryCode") String countryCode);

    /**
     * Bodiless GET whose reply is parsed into GetCountryPhoneResponse.
     */
    @GET("milesandsmiles/dropdown/countryMultiLangList")
    Call<GetCountryPhoneResponse> getPhoneCodes();

    /**
     * Bodiless GET parsed into GetMemberCardResponse.
     */
    @GET("milesandsmiles/membercard/getMembercard")
    Call<GetMemberCardResponse> getMemberCard();

    /**
     * Posts the privacy options and parses UpdatePrivacyOptionsResponse.
     */
    @POST("milesandsmiles/memberprivacy/updateMemberPrivacyOptions")
    Call<UpdatePrivacyOptionsResponse> updatePrivacyOptions(@Body UpdatePrivacyOptionsRequest updatePrivacyOptionsRequest);

    /**
     * The int page number is written as a decimal segment, so page 2 gives
     * "milesandsmiles/memberActivities/getMemberActivities/2". The two methods below post to the
     * same base route without the page segment and send a body instead.
     */
    @GET("milesandsmiles/memberActivities/getMemberActivities/{pageNumber}")
    Call<GetMilesLevelHistoryResponse> getMemberActivities(@Path("pageNumber") int pageNumber);

    /**
     * POST on the route the GET above extends with a page number; the query is carried by
     * GetMemberActivitiesRequest and parsed into GetMilesLevelHistoryResponse.
     */
    @POST("milesandsmiles/memberActivities/getMemberActivities")
    Call<GetMilesLevelHistoryResponse> getMemberActivitiesNew(@Body GetMemberActivitiesRequest getMemberActivitiesRequest);

    /**
     * Same POST route as getMemberActivitiesNew, parsed into the "Earned" history model instead.
     */
    @POST("milesandsmiles/memberActivities/getMemberActivities")
    Call<GetMilesLevelHistoryEarnedResponse> getMemberActivitiesEarned(@Body GetMemberActivitiesEarnedRequest getMemberActivitiesRequest);

    /**
     * Bodiless GET parsed into GetBenefitProgramMilesResponse.
     */
    @GET("milesandsmiles/benefitprogram/getBenefitProgramMiles")
    Call<GetBenefitProgramMilesResponse> getBenefitProgramMiles();

    /**
     * Bodiless GET parsed into GetBenefitProgramListResponse.
     */
    @GET("milesandsmiles/benefitprogram/getBenefitProgramList")
    Call<GetBenefitProgramListResponse> getBenefitProgramList();

    /**
     * getPartnerList below hits the same route with a fixed "NONAIR" segment appended; both parse
     * into GetPartnerListResponse.
     */
    @GET("milesandsmiles/common/getPartnerList")
    Call<GetPartnerListResponse> getPartnershipList();

    /**
     * The "NONAIR" segment is fixed in the annotation, so this call can only request that one
     * variant.
     */
    @GET("milesandsmiles/common/getPartnerList/NONAIR")
    Call<GetPartnerListResponse> getPartnerList();

    /**
     * The program to save goes in the body; the result is parsed into SaveProgramResponse.
     */
    @POST("milesandsmiles/benefitprogram/saveProgram")
    Call<SaveProgramResponse> saveProgram(@Body SaveProgramRequest saveProgramRequest);

    /**
     * Posts to "benefitprogram/updateProgram", separate from saveProgram.
     */
    @POST("milesandsmiles/benefitprogram/updateProgram")
    Call<UpdateProgramResponse> updateProgram(@Body UpdateProgramRequest updateProgramRequest);

    /**
     * Posts the registration body and parses RegisterToPointsResponse.
     */
    @POST("milesandsmiles/benefitprogram/registerToPoints")
    Call<RegisterToPointsResponse> registerToPoints(@Body RegisterToPointsRequest registerToPointsRequest);

    /**
     * Posts the conversion body and parses ConvertToPointsResponse.
     */
    @POST("milesandsmiles/benefitprogram/convertToPoints")
    Call<ConvertToPointsResponse> convertToPoints(@Body ConvertToPointsRequest convertToPointsRequest);

    /**
     * The boolean is written as "true" or "false" after "addSelf/", so the two possible URLs
     * differ only in that segment.
     */
    @GET("milesandsmiles/companion/list/addSelf/{isAddSelf}")
    Call<GetCompanionsListResponse> getCompanionList(@Path("isAddSelf") boolean isAddSelf);

    /**
     * The companion to remove travels in the body; the reply is parsed into
     * DeleteCompanionResponse.
     */
    @POST("milesandsmiles/companion/delete")
    Call<DeleteCompanionResponse> getDeleteCompanion(@Body DeleteCompanionRequest deleteCompanionRequest);

    /**
     * The method name is spelled getAddCompion; it posts to "milesandsmiles/companion/add".
     */
    @POST("milesandsmiles/companion/add")
    Call<GetAddCompanionResponse> getAddCompion(@Body GetAddCompanionRequest getAddCompanionRequest);

    /**
     * Posts to "companion/update" with its own request and reply classes.
     */
    @POST("milesandsmiles/companion/update")
    Call<GetUpdateCompanionResponse> getUpdateCompanion(@Body GetUpdateCompanionRequest getUpdateCompanionRequest);

    /**
     * The device details go in the body and the result is parsed into SaveMemberDeviceResponse.
     */
    @POST("milesandsmiles/memberdevice/save")
    Call<SaveMemberDeviceResponse> saveMemberDevice(@Body SaveMemberDeviceRequest saveMemberDeviceRequest);

    /**
     * Bodiless GET parsed into GetMemberDeviceListResponse.
     */
    @GET("milesandsmiles/memberdevice/list")
    Call<GetMemberDeviceListResponse> getMemberDeviceList();

    /**
     * The member is identified by the body; the reply comes back in GetMemberNameResponse.
     */
    @POST("milesandsmiles/memberdetail/getMemberName")
    Call<GetMemberNameResponse> getMemberName(@Body GetMemberNameRequest request);

    /**
     * First of eight methods posting the same PrePnrRHSOfferRequest to
     * "merchOffer/getPrePnrRHSOfferInfo"; they differ only in response class, so which offer is
     * meant has to be carried by the request body.
     */
    @POST("merchOffer/getPrePnrRHSOfferInfo")
    Call<PrePnrRHSOfferSeatResponse> getPrePnrSeatRHSOffer(@Body PrePnrRHSOfferRequest request);

    /**
     * Same route and request class as getPrePnrSeatRHSOffer, parsed into the baggage model.
     */
    @POST("merchOffer/getPrePnrRHSOfferInfo")
    Call<PrePnrRHSOfferBaggageResponse> getPrePnrBaggageRHSOffer(@Body PrePnrRHSOfferRequest request);

    /**
     * Same request as the other RHS offer calls, parsed into PrePnrRHSOfferPetcResponse.
     */
    @POST("merchOffer/getPrePnrRHSOfferInfo")
    Call<PrePnrRHSOfferPetcResponse> getPrePnrPetcRHSOffer(@Body PrePnrRHSOfferRequest request);

    /**
     * Same request as the other RHS offer calls, parsed into PrePnrRHSOfferSpeqResponse.
     */
    @POST("merchOffer/getPrePnrRHSOfferInfo")
    Call<PrePnrRHSOfferSpeqResponse> getPrePnrSpeqRHSOffer(@Body PrePnrRHSOfferRequest request);

    /**
     * Same request as the other RHS offer calls, parsed into PrePnrRHSOfferCipLoungeResponse.
     */
    @POST("merchOffer/getPrePnrRHSOfferInfo")
    Call<PrePnrRHSOfferCipLoungeResponse> getPrePnrCipLoungeRHSOffer(@Body PrePnrRHSOfferRequest request);

    /**
     * Same request as the other RHS offer calls, parsed into PrePnrRHSOfferPaidMealResponse.
     */
    @POST("merchOffer/getPrePnrRHSOfferInfo")
    Call<PrePnrRHSOfferPaidMealResponse> getPrePnrPaidMealRHSOffer(@Body PrePnrRHSOfferRequest request);

    /**
     * Same request as the other RHS offer calls, parsed into PrePnrRHSOfferBookingResponse.
     */
    @POST("merchOffer/getPrePnrRHSOfferInfo")
    Call<PrePnrRHSOfferBookingResponse> getPrePnrBookingRHSOffer(@Body PrePnrRHSOfferRequest request);

    /**
     * Last RHS offer binding, parsed into PrePnrRHSOfferPackageResponse.
     */
    @POST("merchOffer/getPrePnrRHSOfferInfo")
    Call<PrePnrRHSOfferPackageResponse> getPrePnrPackageRHSOffer(@Body PrePnrRHSOfferRequest request);

    /**
     * The trailing slash in the annotation is kept, so the request goes to
     * "common/getCountryLanguageCurrency/" exactly as written.
     */
    @GET("common/getCountryLanguageCurrency/")
    Call<GetCountryLanguageCurrencyResponse> getCountryLanguageCurrency();

    /**
     * The flight to describe goes in the body and the reply is parsed into
     * GetFlightDetailResponse.
     */
    @POST("booking/getFlightDetails")
    Call<GetFlightDetailResponse> getFlightDetail(@Body GetFlightDetailRequest getFlightDetailRequest);

    /**
     * Posts on the check-in route and parses GetFlightPassengerResponse.
     */
    @POST("checkin/flightPassenger")
    Call<GetFlightPassengerResponse> getFlightPassenger(@Body GetFlightPassengerRequest getFlightPassengerRequest);

    /**
     * Offer route on merchOffer; the seat map itself comes from getSeatMap or getExitSeatMap.
     */
    @POST("merchOffer/getSeatPackages")
    Call<GetSeatPackagesResponse> getSeatPackages(@Body GetSeatPackagesRequest getSeatPackagesRequest);

    /**
     * Check-in seat map; getExitSeatMap posts to "booking/getSeatMap" but parses into the same
     * GetSeatMapResponse, so one renderer can handle both.
     */
    @POST("checkin/getSeatMap")
    Call<GetSeatMapResponse> getSeatMap(@Body GetSeatMapRequest getSeatMapRequest);

    /**
     * Check-in route; the booking flow validates on "booking/validateSeatSell" through
     * getValidateSeat with other models.
     */
    @POST("checkin/validateSeatSell")
    Call<CheckInValidateSeatSellResponse> checkInValidateSeatSell(@Body CheckInValidateSeatSellRequest request);

    /**
     * Bodiless GET under the special-assistance prefix; updatePassengerAssistance posts choices to
     * the same prefix.
     */
    @GET("booking/special-assistance/assistance/list")
    Call<GetAssistanceListResponse> getAssistanceList();

    // Promotion city guide with promotions
    @POST("promotion/getPromotionsByCity")
    Call<GetPromotionCityGuideResponse> getCityGuide(@Body GetPromotionCityGuideWithPromotionRequest request);

    /**
     * attentionType becomes the last segment and must be non-null.
     */
    @GET("common/getAttentions/{attentionType}")
    Call<GetAttentionsResponse> getAttentions(@Path("attentionType") String attentionType);

    //Airport Info
    @GET("airport/getAttractionPoints/{attractionPoint}")
    Call<GetAttractionPointsResponse> getAttractionPoints(@Path("attractionPoint") String attractionPoint);

    //Bio Enrollment
    @Multipart
    @POST("milesandsmiles/kyc/biometricEnrollment")
    Call<BioEnrollmentResponse> biometricEnrollment(@Part MultipartBody.Part authorization,
                                                    @Part MultipartBody.Part appVersion);

    //Nearest Airport
    @GET("airport/nearestAirports/{latitude}/{longitude}")
    Call<NearestAirportResponse> getNearestAirport(@Path("latitude") String latitude, @Path("longitude") String longitude);

    //Cancel Full and Partial
    @POST("booking/reissue")
    Call<GetCancelFlightResponse> cancelFullOrPartialFlight(@Body GetCancelFlightRequest getCancelFlightRequest);

    //Cancel Method Selection Dialog
    @POST("booking/validateCancelAllMethods")
    Call<GetCalculateCancelFlightResponse> getCalculateCancelMethods(@Body GetCalculateCancelRequest getCancelFlightRequest);

    // Passenger Assistance
    @GET("booking/special-assistance/wheel-chair/list")
    Call<GetWheelChairListResponse>  getWheelChairList();

    /**
     * Posts the quota check on the wheel-chair route; the list of options comes from
     * getWheelChairList.
     */
    @POST("booking/special-assistance/wheel-chair/checkQuota")
    Call<CheckQuotaResponse> checkQuotaWheelChair(@Body CheckQuotaRequest request);

    /**
     * Bodiless GET parsed into GetFNPLCountriesResponse.
     */
    @GET("booking/fnplCountries")
    Call<GetFNPLCountriesResponse> getFNPLCountries();

    // Validate Flight
    @POST("booking/checkTimeDifference")
    Call<ValidateFlightResponse> validateFlight(@Body ValidateFlightRequest validateFlightRequest);

    //GET ADDRESS FIELD
    @GET("booking/addressField/{countryCode}/false")
    Call<GetAddressInfoResponse> getAddressInfo(@Path("countryCode") String countryCode);


    //----------------------------- MILES AND SMILES -----------------------------

    @POST("booking/checkAirTraveler")
    Call<CheckAirTravelerResponse> checkAirTraveler(@Body CheckAirTravelerRequest checkAirTravelerRequest);

    /**
     * Shares "booking/checkAirTraveler" with checkAirTraveler above; the check-in request and
     * response classes are the only difference.
     */
    @POST("booking/checkAirTraveler")
    Call<CheckAirTravelerForCheckinResponse> checkAirTravelerForCheckin(@Body CheckAirTravelerForCheckinRequest checkAirTravelerForCheckinRequest);

    /**
     * Posts on the milesandsmiles operation route and parses CheckAirTravelersTypeResponse.
     */
    @POST("milesandsmiles/operation/checkAirTravelersType")
    Call<CheckAirTravelersTypeResponse> checkAirTravelersType(@Body CheckAirTravelersTypeRequest checkAirTravelersTypeRequest);

    /**
     * Shares "milesandsmiles/common/calculateMilePrice" with getCalculatePurchasingMile further
     * down; the two use different request and response classes on the same server handler.
     */
    @POST("milesandsmiles/common/calculateMilePrice")
    Call<RedirectToCalculateMileServiceResponse> getRedirectToCalculateMileService(@Body RedirectToCalculateMileServiceRequest redirectToCalculateMileServiceRequest);

    /**
     * Posts the APIS entry on "checkin/enterApi" and parses EnterApisResponse.
     */
    @POST("checkin/enterApi")
    Call<EnterApisResponse> enterApis(@Body EnterApisRequest enterApisRequest);

    /**
     * The osVersion argument is sent in the "os.version" header; if it is null Retrofit leaves
     * that header out instead of failing.
     */
    @POST("common/init")
    Call<InitResponse> init(@Body InitRequest initRequest, @Header("os.version") String osVersion);

    /**
     * Posts the promo code query and parses PromocodeAvailabilityResponse.
     */
    @POST("common/promoCodeAvailability")
    Call<PromocodeAvailabilityResponse> promoCodeAvailability(@Body PromocodeAvailabilityRequest promocodeAvailabilityRequest);

    //Divert Flight
    @POST("booking/validateDivertPnr")
    Call<ValidateDivertPnrResponse>validateDivertPnr(@Body ValidateDivertPnrRequest request);

    //KYC Verification
    @POST("milesandsmiles/kyc/canDoKycVerification")
    Call<CanDoKycVerificationResponse> canDoKycVerification(@Body CanDoKycVerificationRequest request);

    //KYC Verification
    @POST("milesandsmiles/kyc/getUserVerificationStatus")
    Call<CheckKycStatusResponse> checkKycStatus(@Body CheckKycStatusRequest request);

    @Multipart
    @POST("milesandsmiles/kyc/verifyDocument")
    Call<VerifyDocumentResponse> verifyDocument(@Part MultipartBody.Part authorization,
                                                @Part MultipartBody.Part incomingData,
                                                @Part MultipartBody.Part appVersion);

    /**
     * Lists are expanded in place, so the body holds authorization, then every image part, then
     * every liveness frame, then incomingData, appVersion and deviceId. An empty list contributes
     * no parts, and a null list or part is skipped.
     */
    @Multipart
    @POST("milesandsmiles/kyc/faceScan")
    Call<VerifyDocumentResponse> faceScan(@Part MultipartBody.Part authorization,
                                          @Part List<MultipartBody.Part> image,
                                          @Part List<MultipartBody.Part> livenessFrames,
                                          @Part MultipartBody.Part incomingData,
                                          @Part MultipartBody.Part appVersion,
                                          @Part MultipartBody.Part deviceId);

    /**
     * Posts the code to validate on the kyc route; the reply is parsed into ValidateCodeResponse.
     */
    @POST("milesandsmiles/kyc/validateCode")
    Call<ValidateCodeResponse> validateCode(@Body GetValidateCodeRequest request);

    /**
     * Posts the MRZ data as JSON on the kyc route and parses ParseMrzResponse.
     */
    @POST("milesandsmiles/kyc/parseMrz")
    Call<ParseMrzResponse> parseMrz(@Body ParseMrzRequest parseMrzRequest);

    /**
     * Posts the NFC data on the kyc route and parses VerifyNfcResponse.
     */
    @POST("milesandsmiles/kyc/verifyNfc")
    Call<VerifyNfcResponse> verifyNfc(@Body GetVerifyNfcRequest request);

    //SSO Logout
    @POST("milesandsmiles/studentvalidation/cancelSsoStatus")
    Call<StudentValidateCancelSsoResponse> getSsoCancelStatus();

    //Student Discount Countries
    @GET("milesandsmiles/studentvalidation/getCountries")
    Call<StudentCountryListResponse> getCountriesForStudent();

    //Student Discount Validation
    @POST("milesandsmiles/studentvalidation/validateStudent")
    Call<StudentValidateStudentResponse> getValidateStudents(@Body StudentValidateStudentRequest request);

    //Student Discount Upload Verification Document
    @Multipart
    @POST("milesandsmiles/studentvalidation/uploadVerificationDocument")
    Call<StudentUploadVerificationDocumentResponse> getUploadVerificationDocument(@Part MultipartBody.Part image);

    //Student Discount School List
    @POST("milesandsmiles/studentvalidation/getSchools")
    Call<StudentSchoolListResponse> getSchoolsForStudent(@Body StudentSchoolRequest request);

    //Mile Calculator Configurations
    @GET("milesandsmiles/calculatemiles/getMileCalculatorConfigurations")
    Call<MileCalculatorConfigurationsResponse> getMileCalculatorConfigurations();

    //Fare Note Log
    @POST("booking/logClientCacheFareNotesInfo")
    Call<BaseResponse> logFareNotesRequest(@Body LogFareNotesRequest logFareNotesRequest);

    // Get Fare Notes
    @POST("booking/getBrandFareNotes")
    Call<GetFareNotesResponse> getFareNotes(@Body GetFareNotesRequest getFareNotesRequest);

    /**
     * Same route as getVerifyNewDiscountedPassengerType further down, but parsed into
     * GetYouthClubJoinResponse with its own request class.
     */
    @POST("milesandsmiles/discountedpassengertype/verifyNewDiscountedPassengerType")
    Call<GetYouthClubJoinResponse> getYouthClubJoin(@Body GetYouthClubJoinRequest getYouthClubJoinRequest);
    // End of Milesandsmiles region

    @POST("milesandsmiles/common/prePaymentMiles")
    Call<GetMilePaymentStep1Response> prePaymentMiles(@Body GetMilePaymentStep1Request getMilePaymentStep1Request);

    /**
     * Posts to "common/purchaseMiles"; the step 1 counterpart prePaymentMiles posts to
     * "common/prePaymentMiles" with the step 1 models.
     */
    @POST("milesandsmiles/common/purchaseMiles")
    Call<GetMilePaymentStep2Response> purchaseMiles(@Body GetMilePaymentStep2Request getMilePaymentStep2Request);

    /**
     * Check-in refresh route, separate from getBoardingPass on "checkin/boardingPass".
     */
    @POST("checkin/refreshBoardingPass")
    Call<GetBoardingPassRefreshResponse> getRefreshedBoardingPass(@Body GetRefreshBoardingPassRequest getRefreshBoardingPassRequest);

    /**
     * Takes no arguments, so Retrofit sends an empty POST body and the reply is parsed into
     * GetBiometricsDeeplinkResponse.
     */
    @POST("staralliance/getBiometricsDeepLink")
    Call<GetBiometricsDeeplinkResponse> getBiometricsDeeplink();

    /**
     * Both values become path segments and are percent-encoded, so a last name with a space is
     * sent with "%20"; neither may be null.
     */
    @GET("baggage/getLostBaggage/{referenceNumber}/{lastName}")
    Call<GetBaggageTrackingResponse> getBaggageTracking(@Path("referenceNumber") String referenceNumber, @Path("lastName") String lastName);

    /**
     * Posts the message to the sales office route and parses GetInformSalesOfficeResponse.
     */
    @POST("common/informSalesOffice")
    Call<GetInformSalesOfficeResponse> getInformSalesOffice(@Body GetInformSalesOfficeRequest getInformSalesOfficeRequest);

    /**
     * Here async is a String, unlike the boolean flags elsewhere, so any text, not only "true" or
     * "false", can be placed in that segment.
     */
    @GET("common/getWebURLs/{country}/{async}")
    Call<GetWebUrlResponse> getWebUrlList(@Path("country") String country, @Path("async") String async);

    /**
     * One of several bindings of "booking/prePayment"; the prePayment family further down uses the
     * same route with other request classes and all of those parse into PrePaymentResponse, while
     * this one parses FreeTicketPrePaymentResponse.
     */
    @POST("booking/prePayment")
    Call<FreeTicketPrePaymentResponse> freeTicketPrePayment(@Body FreeTicketPrePaymentRequest request);

    /**
     * Posts the miles fare query and parses GetFaresMilesResponse, separate from getFares.
     */
    @POST("booking/getFaresMiles")
    Call<GetFaresMilesResponse> getFaresMiles(@Body GetFaresMilesRequest getFaresMilesRequest);

    /**
     * The "t" header is set from the token argument, dropped when it is null; the search criteria
     * travel in the body.
     */
    @POST("booking/getCheapestPrices")
    Call<GetCheapestPricesResponse> getCheapestPrices(@Header("t") String token, @Body GetCheapestPricesRequest getCheapestPricesRequest);

    /**
     * Posts the location query and parses GetLocationResponse.
     */
    @POST("common/getLocation")
    Call<GetLocationResponse> getLocation(@Body GetLocationRequest getLocationRequest);

    //-----------------------------------
    //    Notifications Screen
    //------------------------------------

    @GET("pushnotification/notificationList/{async}")
    Call<NotificationListResponse> getNotificationList(@Path("async") String async);
    /**
     * Bodiless GET; changeNotificationPreference below returns the same NotificationResponse
     * model, so a change can be reflected with the same parsing.
     */
    @GET("pushnotification/permissionList")
    Call<NotificationResponse> getNotificationPermissionList();
    /**
     * Posts the changed preference and parses NotificationResponse, the same class as the
     * permission list.
     */
    @POST("pushnotification/changePermission")
    Call<NotificationResponse> changeNotificationPreference(@Body ChangeNotificationPreferenceRequest request);

    //feedback
    @POST("common/feedback")
    Call<BaseResponse> feedback(@Body FeedbackRequest request);

    //WifiOD Verify by MsMember
    @POST("tkwifi/verifyPassengerByMsMember")
    Call<WifiVerifyByMsMemberResponse> verifyByMsMember(@Body WifiVerifyByMsMemberRequest request);

    //WifiOD Verify by Flight Information
    @POST("tkwifi/verifyBySurnameFlightInfoOriginSeat")
    Call<WifiVerifyFlightInformationResponse> verifyFlightInformation(@Body WifiVerifyFlightInformationRequest request);

    //WifiOD Verify by Barcode
    @POST("tkwifi/verifyPassengerByBarcode")
    Call<WifiVerifyPassengerByBarcodeResponse> verifyPassengerByBarcode(@Body WifiVerifyPassengerByBarcodeRequest request);

    //WifiOD Get PublicKey
    @GET("tkwifi/publicKey")
    Call<PublicKeyResponse> getPublicKey();

    //Validate Purge Reservation
    @POST("booking/validatePurgePnr")
    Call<ValidatePurgePnrResponse> validatePurgePnr(@Body ValidatePurgePnrRequest validatePurgePnrRequest);

    //Recreate Purge Reservation
    @POST("booking/recreatePurgePnr")
    Call<GetRecreatePurgeInfoResponse> recreatePurgePnr(@Body RecreatePurgeInfoRequest recreatePurgeInfoRequest);

    //-----------------------------------
    //        Merchandising Rules
    //------------------------------------
    @POST("offer/changeOfferCurrency")
    Call<ChangeOfferCurrencyResponse> changeOfferCurrency(@Body ChangeOfferCurrencyRequest request);

    //-----------------------------------
    //        Payment Preferences
    //------------------------------------
    @POST("milesandsmiles/payment/savePaymentPreference")
    Call<GetPaymentPreferencesResponse> savePaymentPreference(@Body SavePaymentPreferenceRequest savePaymentPreferenceRequest);

    /**
     * GET on "milesandsmiles/payment/getPaymentPreferences"; getWalletPaymentPreferences posts a
     * body to the same route, and both parse GetPaymentPreferencesResponse.
     */
    @GET("milesandsmiles/payment/getPaymentPreferences")
    Call<GetPaymentPreferencesResponse> getPaymentPreferences();

    //-----------------------------------
    // Member Payment Preference  For Wallet
    //------------------------------------

    @POST("milesandsmiles/payment/getPaymentPreferences")
    Call<GetPaymentPreferencesResponse> getWalletPaymentPreferences(@Body GetWalletPaymentPreferencesRequest getWalletPaymentPreferencesRequest);

    /**
     * Bodiless GET parsed into GetWalletInfoResponse.
     */
    @GET("milesandsmiles/wallet/getWalletInfo")
    Call<GetWalletInfoResponse> getWalletInfo();

    /**
     * The payment to look up goes in the body; the reply is parsed into
     * GetWalletPaymentDetailResponse.
     */
    @POST("milesandsmiles/wallet/getWalletPaymentDetail")
    Call<GetWalletPaymentDetailResponse> getWalletPaymentDetail(@Body GetWalletPaymentDetailRequest request);

    /**
     * Posts the wallet creation request and parses CreateWalletResponse.
     */
    @POST("milesandsmiles/wallet/createWallet")
    Call<CreateWalletResponse> createWallet(@Body CreateWalletRequest request);

    /**
     * Returns GetPaymentPreferencesResponse, the same type as saving, reading and updating
     * preferences, so the reply can refresh a list in the same way.
     */
    @POST("milesandsmiles/payment/removePaymentPreference")
    Call<GetPaymentPreferencesResponse> removePaymentPreference(@Body RemovePaymentPreferenceRequest savePaymentPreferenceRequest);

    //-----------------------------------
    // Wallet open accept offer
    //------------------------------------

    @POST("milesandsmiles/wallet/acceptOffer")
    Call<GetWalletAcceptOfferResponse> getWalletAcceptOffer(@Body GetWalletAcceptOfferRequest request);

    /**
     * Bodiless GET parsed into GetWalletCurrenciesResponse.
     */
    @GET("milesandsmiles/wallet/getWalletCurrencies")
    Call<GetWalletCurrenciesResponse> getWalletCurrencies();

    //-----------------------------------
    // Get Withdraw Wallet
    //------------------------------------

    @POST("milesandsmiles/wallet/withdraw")
    Call<WithdrawResponse> withdraw(@Body GetWithdrawRequest request);

    //-----------------------------------
    // Close Wallet
    //------------------------------------

    @POST("milesandsmiles/wallet/closeWallet")
    Call<CloseWalletResponse> closeWallet(@Body GetCloseWalletRequest request);

    /**
     * walletId becomes the last segment, so "42" gives
     * "milesandsmiles/wallet/checkCanCloseWallet/42"; a null id throws before sending.
     */
    @GET("milesandsmiles/wallet/checkCanCloseWallet/{walletId}")
    Call<GetCheckCanCloseWalletResponse> checkCanCloseWallet(@Path("walletId") String walletId);

    //-----------------------------------
    // Get Orders Youth Club Coupon
    //------------------------------------

    @POST("milesandsmiles/yth/orderYthCoupon")
    Call<GetYouthClubCouponResponse> getOrderYouthClubCoupon(@Body GetOrderYouthClubCouponRequest request);

    /**
     * Bodiless GET parsed into GetYouthClubCouponListResponse.
     */
    @GET("milesandsmiles/yth/getMemberYthCoupons")
    Call<GetYouthClubCouponListResponse> getYouthClubCouponList();

    /**
     * The parameter is named id but holds the full OthelloPassengerRightRequest, which is sent as
     * the body.
     */
    @POST("othello/checkPassengerRight")
    Call<OthelloPassengerRightResponse> getOthelloPassengerRight(@Body OthelloPassengerRightRequest id);

    /**
     * As with getOthelloPassengerRight, the argument is the full OthelloMealRequest body.
     */
    @POST("othello/checkMealRespondQr")
    Call<OthelloMealResponse> getOthelloMeal(@Body OthelloMealRequest id);

    //-----------------------------------
    // Wallet get wallet transactions
    //------------------------------------

    @POST("milesandsmiles/wallet/queryWalletTransactions")
    Call<GetWalletTransactionsResponse> getWalletTransactions(@Body GetWalletTransactionsRequest request);

    /**
     * Shares "flightAwardOperations/getOneTimeAwardPassword" with getOTPResponseDeleteAccount;
     * only the request and response classes differ.
     */
    @POST("milesandsmiles/flightAwardOperations/getOneTimeAwardPassword")
    Call<GetOneTimeAwardPasswordResponse> getOneTimeAwardPassword(@Body GetOneTimeAwardPasswordRequest request);

    /**
     * Same route as getOneTimeAwardPassword, with GetOTPDeleteAccountRequest as the body and the
     * reply parsed into GetOTPResponseDeleteAccount.
     */
    @POST("milesandsmiles/flightAwardOperations/getOneTimeAwardPassword")
    Call<GetOTPResponseDeleteAccount> getOTPResponseDeleteAccount(@Body GetOTPDeleteAccountRequest request);

    /**
     * Posts on the same flightAwardOperations area and parses
     * GetOneTimeWalletPasswordValidResponse.
     */
    @POST("milesandsmiles/flightAwardOperations/isOneTimeWalletPasswordValid")
    Call<GetOneTimeWalletPasswordValidResponse> getOneTimeWalletPasswordValid(@Body GetOneTimeWalletPasswordValidRequest request);

    /**
     * Posts the offer query on the coupon route and parses GetVoucherUpgradeOffersResponse.
     */
    @POST("milesandsmiles/coupon/getVoucherUpgradeOffers")
    Call<GetVoucherUpgradeOffersResponse> getVoucherUpgradeOffers(@Body GetVoucherUpgradeOffersRequest request);

    /**
     * Posts the voucher to validate and parses ValidateVoucherBUPResponse.
     */
    @POST("milesandsmiles/coupon/validateVoucherBUP")
    Call<ValidateVoucherBUPResponse> validateVoucherBUP(@Body ValidateVoucherBUPRequest request);

    /**
     * Posts the purchase check on the awardoperation route and parses CheckCanPurchaseResponse.
     */
    @POST("milesandsmiles/awardoperation/checkCanPurchase")
    Call<CheckCanPurchaseResponse> checkCanPurchase(@Body CheckCanPurchaseRequest request);

    /**
     * Same route and response class as purchaseBasket; only the request model,
     * PurchaseBasketRequestWithMile, differs.
     */
    @POST("booking/purchaseBasket")
    Call<PurchaseBasketResponse> purchaseBasketWithMile(@Body PurchaseBasketRequestWithMile request);

    /**
     * Posts the queue request on the coupon route and parses JoinVupQueueResponse.
     */
    @POST("milesandsmiles/coupon/joinVupQueue")
    Call<JoinVupQueueResponse> joinVupQueue(@Body JoinVupQueueRequest request);

    /**
     * Posts the issue request and parses IssueVoucherBUPResponse.
     */
    @POST("milesandsmiles/coupon/issueVoucherBUP")
    Call<IssueVoucherBUPResponse> issueVoucherBUP(@Body IssueVoucherBUPRequest request);

    //-----------------------------------
    // Promotion Signup
    //------------------------------------
    @POST("promotion/subscribePromotions")
    Call<SavePromotionResponse> savePromotion(@Body SavePromotionRequest request);

    /**
     * Posts to "promotion/unsubscribePromotions", the reverse of savePromotion, with its own
     * models.
     */
    @POST("promotion/unsubscribePromotions")
    Call<UnsubscribePromotionsResponse> unsubscribePromotion(@Body UnsubscribePromotionsRequest request);

    //---------------------------------
    // Subscribe flight
    //---------------------------------
    @POST("pushsubscription/unsubscribeFlight")
    Call<BaseResponse> unsubscribeFromFlight(@Body UnsubscribeFromFlightRequest request);

    /**
     * Parsed into SubscribeFlightByPnrResponse, the same class as subscribeFlightByPnr, so
     * subscribe and unsubscribe replies share one model.
     */
    @POST("pushsubscription/unsubscribeFlightByPnr")
    Call<SubscribeFlightByPnrResponse> unsubscribeFlightByPnr(@Body UnsubscribeFlightByPnrRequest request);

    /**
     * Returns BaseResponse like unsubscribeFromFlight, so the single-flight pair shares one reply
     * model.
     */
    @POST("pushsubscription/subscribeFlight")
    Call<BaseResponse> subscribeToFlight(@Body SubscribeToFlightRequest request);

    /**
     * Posts the subscription by reservation and parses SubscribeFlightByPnrResponse.
     */
    @POST("pushsubscription/subscribeFlightByPnr")
    Call<SubscribeFlightByPnrResponse> subscribeFlightByPnr(@Body SubscribeFlightByPnrRequest request);

    // getCheckinInfo
    @POST("widget/getCheckinInfo")
    Call<GetCheckinInfoResponse> getCheckinInfo(@Body GetCheckinInfoRequest request, @Header("application") String application);

    //---------------------------------
    //Hotel Reservation
    //---------------------------------

    @POST("hotelReservation/getHotelReservationLink")
    Call<HotelReservationResponse> hotelReservation(@Body HotelReservationRequest request);

    @POST
    Call<DataVersionResponse> getDataVersions(@Url String url, @Header("x-api-key") String apiKey, @Body DataVersionControlRequest versionControlRequest);

    /**
     * Posts the filter request on the check-in route and parses
     * GetFilteredCheckinPassengersResponse.
     */
    @POST("checkin/getFilteredCheckinPassengers")
    Call<GetFilteredCheckinPassengersResponse> getFilteredCheckinPassengers (@Body GetFilteredCheckinPassengersRequest request);

    /**
     * Posts to "checkin/checkin" and parses FinalizeCheckInResponse.
     */
    @POST("checkin/checkin")
    Call<FinalizeCheckInResponse> finalizeCheckin(@Body FinalizeCheckinRequest request);

    /**
     * Posts the comparison request and parses CheckDifferentFlightResponse.
     */
    @POST("booking/checkDifferentFlight")
    Call<CheckDifferentFlightResponse> checkDifferentFlight(@Body CheckDifferentFlightRequest request);

    /**
     * Posts to "booking/getCardInfo"; the reply, GetCardInfoResponse, is what carries the
     * installment options.
     */
    @POST("booking/getCardInfo")
    Call<GetCardInfoResponse> getInstallmentOptions(@Body GetCardInfoRequest request);

    /**
     * Same shape as checkVersionUpdate: the full URL and the x-api-key header come from the
     * caller, and the reply is parsed into ForceUpdateResponse.
     */
    @GET
    Call<ForceUpdateResponse> isDirectToUrl(@Url String url, @Header("x-api-key") String apiKey);

    /**
     * Posts the page list query and parses GetOnboardingTemplatesResponse.
     */
    @POST("onboarding/getOnboardingPageList")
    Call<GetOnboardingTemplatesResponse> getOnboardingPageList(@Body GetOnboardingPageListRequest getOnboardingPageListRequest);

    /**
     * Posts on "checkin/boardingPass"; refreshed passes come from getRefreshedBoardingPass on its
     * own route.
     */
    @POST("checkin/boardingPass")
    Call<GetBoardingPassResponse> getBoardingPass(@Body GetBoardingPassRequest request);

    /**
     * Posts the order query and parses GetCardLogoOrderResponse.
     */
    @POST("booking/cardLogoOrder")
    Call<GetCardLogoOrderResponse> getCardLogoOrder(@Body GetCardLogoOrderRequest request);

    //-----------------------------------
    //        Departure Arrivals
    //------------------------------------
    @POST("departurearrival/getByNumber/")
    Call<GetFlightStatusByFlightNumberResponse> getFlightStatusByFlightNumber(@Header("t") String token, @Header("application") String application,
                                                                              @Body GetFlightStatusByFlightNumberRequest request);

    /**
     * The token goes in the "t" header and the three values fill the path in template order
     * regardless of argument order; each must be non-null, and the date format is whatever the
     * caller passes.
     */
    @GET("departurearrival/getByCity/{departureCityCode}/{arrivalCityCode}/{date}")
    Call<GetFlightStatusByCityResponse> getFlightsByCity(@Header("t") String token, @Path("departureCityCode") String departureCityCode,
                                                                             @Path("arrivalCityCode") String arrivalCityCode,
                                                                             @Path("date") String date);

    /**
     * isDeparture is an int written in decimal, so 1 gives a final segment "1" and 0 gives "0";
     * all five segments must be non-null, and the "t" header is omitted when the token is null.
     */
    @GET("departurearrival/getByAirport/{airportCode}/{date}/{startTime}/{endTime}/{isDeparture}")
    Call<GetFlightStatusByAirportResponse> getFlightsByAirport(@Header("t") String token,
                                                               @Path("airportCode") String airportCode,
                                                               @Path("date") String date,
                                                               @Path("startTime") String startTime,
                                                               @Path("endTime") String endTime,
                                                               @Path("isDeparture") int isDeparture
    );

    /**
     * Posts the calendar query to "pricecalendar"; the validation call below uses the
     * "pricecalendar/validate" subpath.
     */
    @POST("pricecalendar")
    Call<GetPriceCalendarResponse> getPriceCalendar(@Body GetPriceCalendarRequest request);

    /**
     * Posts to the validate subpath of the price calendar and parses ValidatePortsResponse.
     */
    @POST("pricecalendar/validate")
    Call<ValidatePortsResponse> validatePorts(@Body ValidatePortsRequest request);

    //-----------------------------------
    //        Card Payment Tokens
    //------------------------------------
    @FormUrlEncoded
    @POST
    Call<AccessTokenCreditCardResponse> accessTokenCreditCard(@Url String url, @Field("client_id") String clientId,
                                                              @Field("client_secret") String clientSecret, @Field("grant_type") String grantType);

    @FormUrlEncoded
    @POST
    Call<AccessTokenThreeDResponse> accessTokenThreeD(@Url String url, @Field("client_id") String clientId,
                                                      @Field("client_secret") String clientSecret, @Field("grant_type") String grantType);

    /**
     * The target URL comes from the caller, ThreeDDataBody is sent as JSON, and the apiKey,
     * apiSecret and Authorization headers are each set from their argument and omitted when null.
     */
    @POST
    Call<GetThreeDDataResponse> getThreedData(@Url String url, @Body ThreeDDataBody body, @Header("apiKey") String apiKey,
                                              @Header("apiSecret") String apiSecret, @Header("Authorization") String authorization);

    /**
     * Same header and URL pattern as getThreedData, with TokenRequest as the JSON body and the
     * reply parsed into TokenizeCreditCardResponse.
     */
    @POST
    Call<TokenizeCreditCardResponse> tokenizeCreditCard(@Url String url, @Body TokenRequest request,
                                                        @Header("apiKey") String apiKey, @Header("apiSecret") String apiSecret, @Header("Authorization") String authorization);

    /**
     * Posts the action log and parses ThreeDActionLogResponse, unlike the Void log calls.
     */
    @POST("booking/threeDActionLog")
    Call<ThreeDActionLogResponse> threeDActionLog(@Body ThreeDActionLogRequest request);

    /**
     * Call<Void> discards the reply body, so only the HTTP status reaches the caller.
     */
    @POST("booking/logPaymentToken")
    Call<Void> sendPaymentTokenError(@Body LogPaymentTokenErrorRequest request);

    //-----------------------------------
    //        Pre Payment & Purchase
    //------------------------------------
    @POST("booking/prePayment")
    Call<PrePaymentResponse> prePayment(@Body PrePaymentRequest request);

    /**
     * Same route and PrePaymentResponse as prePayment; only the body model,
     * PrePaymentRequestWithMile, differs.
     */
    @POST("booking/prePayment")
    Call<PrePaymentResponse> prePaymentWithMile(@Body PrePaymentRequestWithMile request);

    /**
     * Same route and reply class as prePayment, with AncillaryPayWithMilePrePaymentRequest as the
     * body.
     */
    @POST("booking/prePayment")
    Call<PrePaymentResponse> ancillaryPayWithMilePrePayment(@Body AncillaryPayWithMilePrePaymentRequest request);

    /**
     * Same route and reply class as prePayment, with AwardTicketPrePaymentRequest as the body.
     */
    @POST("booking/prePayment")
    Call<PrePaymentResponse> awardTicketPrePayment(@Body AwardTicketPrePaymentRequest request);

    /**
     * Same route and reply class as prePayment, with WalletPrePaymentRequest as the body.
     */
    @POST("booking/prePayment")
    Call<PrePaymentResponse> walletPrePayment(@Body WalletPrePaymentRequest request);

    /**
     * Posts to "booking/purchaseBasket" like purchaseBasket but parses into
     * AncillaryPayWithMilePurchaseBasketResponse.
     */
    @POST("booking/purchaseBasket")
    Call<AncillaryPayWithMilePurchaseBasketResponse> purchaseBasketAncillaryPayWithMile(@Body AncillaryPayWithMilePurchaseBasketRequest request);

    /**
     * purchaseBasket variant with the award ticket request and AwardTicketPurchaseBasketResponse.
     */
    @POST("booking/purchaseBasket")
    Call<AwardTicketPurchaseBasketResponse> purchaseBasketMile(@Body AwardTicketPurchaseBasketRequestMile request);

    /**
     * purchaseBasket variant with the wallet request and WalletPurchaseBasketResponse.
     */
    @POST("booking/purchaseBasket")
    Call<WalletPurchaseBasketResponse> purchaseBasketWallet(@Body WalletPurchaseBasketRequest request);

    /**
     * Posts to "booking/purchaseReservation", a separate route from the step-based reservation
     * option purchase below.
     */
    @POST("booking/purchaseReservation")
    Call<PurchaseReservationResponse> purchaseReservation(@Body PurchaseReservationRequest request);

    /**
     * All three reservation option steps send the same PurchaseReservationOptionRequest class to
     * the same route, so the step has to be told apart by the body content, while the reply
     * classes match the processPayment steps.
     */
    @POST("booking/purchaseReservationOption")
    Call<GetProcessPaymentStep1Response> purchaseReservationOptionStep1(@Body PurchaseReservationOptionRequest request);

    /**
     * Second step on "booking/purchaseReservationOption", parsed into
     * GetProcessPaymentStep2Response.
     */
    @POST("booking/purchaseReservationOption")
    Call<GetProcessPaymentStep2Response> purchaseReservationOptionStep2(@Body PurchaseReservationOptionRequest request);

    /**
     * Third step on "booking/purchaseReservationOption", parsed into
     * GetProcessPaymentStep3Response.
     */
    @POST("booking/purchaseReservationOption")
    Call<GetProcessPaymentStep3Response> purchaseReservationOptionStep3(@Body PurchaseReservationOptionRequest request);

    /**
     * Check-in seat purchase steps reuse the processPayment step request and response classes on
     * "emda/purchaseSeatForCheckin", so the step models are shared across four routes.
     */
    @POST("emda/purchaseSeatForCheckin")
    Call<GetProcessPaymentStep1Response> purchaseSeatForCheckInStep1(@Body GetPaymentStep1Request request);

    /**
     * Second check-in seat purchase step, same models as getPaymentStep2.
     */
    @POST("emda/purchaseSeatForCheckin")
    Call<GetProcessPaymentStep2Response> purchaseSeatForCheckInStep2(@Body GetPaymentStep2Request request);

    /**
     * Third check-in seat purchase step, same models as getPaymentStep3.
     */
    @POST("emda/purchaseSeatForCheckin")
    Call<GetProcessPaymentStep3Response> purchaseSeatForCheckInStep3(@Body GetPaymentStep3Request request);

    /**
     * Posts the receipt query and parses GetReceiptInfoResponse.
     */
    @POST("booking/getReceiptInfo")
    Call<GetReceiptInfoResponse> getReceiptInfo(@Body GetReceiptInfoRequest request);

    /**
     * Posts the payment type query and parses GetPaymentTypeResponse.
     */
    @POST("booking/paymentType")
    Call<GetPaymentTypeResponse> getPaymentType(@Body GetPaymentTypeRequest request);

    /**
     * Posts the request and parses the payment parameters into GetGooglePayParamsResponse.
     */
    @POST("booking/googlePayPaymentParams")
    Call<GetGooglePayParamsResponse> getGooglePayPaymentParams(@Body GetGooglePayPaymentParamsRequest request);

    /**
     * Posts the validation request and parses ValidatePayAndFlyResponse.
     */
    @POST("booking/validatePayAndFly")
    Call<ValidatePayAndFlyResponse> validatePayAndFly(@Body ValidatePayAndFlyRequest request);

    /**
     * Posts the card data to "giftcard/verifyGiftCard" and parses ValidateGiftCardResponse.
     */
    @POST("giftcard/verifyGiftCard")
    Call<ValidateGiftCardResponse> validateGiftCard(@Body ValidateGiftCardRequest request);

    /**
     * Returns UpdateCardPreferenceResponse, unlike updatePaymentPreference below, which posts to
     * the default preference route and returns GetPaymentPreferencesResponse.
     */
    @POST("milesandsmiles/payment/updatePaymentPreference")
    Call<UpdateCardPreferenceResponse> updateCardPreference(@Body UpdateCardPreferenceRequest request);

    /**
     * Posts to "updateDefaultPaymentPreference" and parses the same preference list model as save
     * and remove.
     */
    @POST("milesandsmiles/payment/updateDefaultPaymentPreference")
    Call<GetPaymentPreferencesResponse> updatePaymentPreference(@Body UpdatePaymentPreferenceRequest request);

    //-----------------------------------
    //        Booking
    //------------------------------------
    @POST("booking/getFlightMatrix")
    Call<GetAvailabilityMatrixResponse> getAvailabilityMatrix(@Header("t") String token, @Body GetAvailabilityMatrixRequest request);

    /**
     * Posts on the common route without a "t" header, unlike the booking availability calls.
     */
    @POST("common/getAvailabilityInfoByOnd")
    Call<GetAvailabilityInfoByOndResponse> getAvailabilityInfoByOnd(@Body GetAvailabilityInfoByOndRequest request);

    /**
     * The token goes in the "t" header and is omitted when null; the filter criteria travel in the
     * body.
     */
    @POST("booking/filterFlightsForIrr")
    Call<GetFilterFlightsForIrrResponse> getFilterFlightsForIrr(@Header("t") String token, @Body GetFilterFlightsForIrrRequest request);

    /**
     * Posts the event and parses IRREventLogResponse, so the caller gets a typed reply.
     */
    @POST("booking/irrEventLog")
    Call<IRREventLogResponse> irrEventLog(@Body IRREventLogRequest request);

    /**
     * Posts the quote request and parses GetFareQuoteResponse.
     */
    @POST("booking/getFareQuote")
    Call<GetFareQuoteResponse> getFareQuotes(@Body GetFareQuoteRequest request);

    /**
     * Posts the brand list and parses CalculateFlightMilesForBrandsResponse.
     */
    @POST("booking/calculateFlightMilesForBrands")
    Call<CalculateFlightMilesForBrandsResponse> calculateFlightMilesForBrands(@Body CalculateFlightMilesForBrandsRequest request);

    /**
     * Posts to "booking/passengerType"; validatePassengerType uses its own route and models.
     */
    @POST("booking/passengerType")
    Call<GetPassengerTypeResponse> getPassengerType(@Body GetPassengerTypeRequest request);

    /**
     * Posts to "booking/validatePromo" and parses GetPromoCodeResponse.
     */
    @POST("booking/validatePromo")
    Call<GetPromoCodeResponse> getPromoCode(@Body GetPromoCodeRequest request);

    /**
     * Shares "booking/commonDeeplink" with retrieveReservationDetailByDeepLink; the request class
     * and reply model decide whether a promotion or a reservation is read back.
     */
    @POST("booking/commonDeeplink")
    Call<GetPromotionCityGuideResponse> getPromotionByDeepLink(@Body PromotionDeepLinkRequest request);

    /**
     * Same route as getPromotionByDeepLink, parsed into the shared GetReservationDetailResponse.
     */
    @POST("booking/commonDeeplink")
    Call<GetReservationDetailResponse> retrieveReservationDetailByDeepLink(@Body ManageBookingDeepLinkRequest request);

    /**
     * Posts the search to save and parses SaveSearchResponse.
     */
    @POST("booking/saveSearch")
    Call<SaveSearchResponse> saveSearch(@Body SaveSearchRequest request);

    /**
     * Posts to the searchFlight history route and parses GetPastFlightResponse.
     */
    @POST("searchFlight/searchFlightHistory")
    Call<GetPastFlightResponse> getPastFlights(@Body GetPastFlightRequest request);

    /**
     * Posts the entries to delete and parses DeletePastFlightsResponse.
     */
    @POST("searchFlight/deleteFlightHistory")
    Call<DeletePastFlightsResponse> deletePastFlights(@Body DeletePastFlightsRequest request);

    /**
     * Bodiless GET parsed into GetMCFlightLimitResponse.
     */
    @GET("booking/MCFlightLimit")
    Call<GetMCFlightLimitResponse> getMCFlightLimit();

    /**
     * Posts to "booking/validateAndGetStopOverData" and parses GetStopOverDetailsResponse.
     */
    @POST("booking/validateAndGetStopOverData")
    Call<GetStopOverDetailsResponse> getStopOverDetails(@Body GetStopOverDetailsRequest request);

    /**
     * Posts on the othello route and parses CheckStopOverRightResponse.
     */
    @POST("othello/checkStopOverRight")
    Call<CheckStopOverRightResponse> getStopOverRight(@Body CheckStopOverRightRequest request);

    /**
     * Posts the resume request and parses GetResumeTokenResponse.
     */
    @POST("booking/resumeToken")
    Call<GetResumeTokenResponse> resumeToken(@Body GetResumeTokenRequest request);

    /**
     * Posts the portal request and parses AccessTokenFromETicketPortalResponse.
     */
    @POST("booking/getAccessTokenFromETicketPortal")
    Call<AccessTokenFromETicketPortalResponse> getAccessTokenFromETicketPortal(@Body AccessTokenFromETicketPortalRequest request);

    /**
     * Posts the surname check and parses CheckSurnameResponse.
     */
    @POST("booking/checkSurname")
    Call<CheckSurnameResponse> checkSurname(@Body CheckSurnameRequest request);

    /**
     * Posts to "booking/updateContactInfo" and parses UpdatePassengerInformationResponse.
     */
    @POST("booking/updateContactInfo")
    Call<UpdatePassengerInformationResponse> updatePassengerInformation(@Body UpdatePassengerInformationRequest request);

    /**
     * Posts the status check and parses GetValidateSpaStatusResponse.
     */
    @POST("booking/validateSPAStatus")
    Call<GetValidateSpaStatusResponse> validateSPAStatus(@Body GetValidateSpaStatusRequest request);

    /**
     * Posts to "booking/cancelAllMethods", a different route from
     * "booking/validateCancelAllMethods" used by getCalculateCancelMethods.
     */
    @POST("booking/cancelAllMethods")
    Call<GetCancelAllMethodsResponse> getCancelAllMethods(@Body GetCancelAllMethodsRequest request);

    /**
     * Posts the calculation and parses GetCalculateInfantAdditionResponse.
     */
    @POST("booking/calculateInfantAddition")
    Call<GetCalculateInfantAdditionResponse> getCalculateInfantAddition(@Body GetCalculateInfantAdditionRequest request);

    /**
     * Posts to "booking/validateInfantAddition" and parses GetAddInfantValidationResponse.
     */
    @POST("booking/validateInfantAddition")
    Call<GetAddInfantValidationResponse> getValidateInfantAddition(@Body GetValidateInfantAdditionRequest request);

    /**
     * First of three name change routes: validateForNameChange, simulateReissueForNameChange and
     * reissueForNameChange each use their own route and models.
     */
    @POST("booking/validateForNameChange")
    Call<ValidateForNameChangeResponse> validateForNameChange(@Body ValidateForNameChangeRequest request);

    /**
     * Posts to "booking/simulateReissueForNameChange" and parses its own response model.
     */
    @POST("booking/simulateReissueForNameChange")
    Call<SimulateReissueForNameChangeResponse> simulateReissueForNameChange(@Body SimulateReissueForNameChangeRequest request);

    /**
     * Posts to "booking/reissueForNameChange" and parses ReissueForNameChangeResponse.
     */
    @POST("booking/reissueForNameChange")
    Call<ReissueForNameChangeResponse> reissueForNameChange(@Body ReissueForNameChangeRequest request);

    /**
     * Booking-side route "booking/addFqtv"; check-in uses "checkin/addFQTV" through updateFqtv
     * with other models.
     */
    @POST("booking/addFqtv")
    Call<AddFQTVResponse> getAddFqtv(@Body AddFQTVRequest request);

    /**
     * Posts the passenger validation and parses ValidateFQTVPassengerResponse.
     */
    @POST("booking/validateAddFqtvPassenger")
    Call<ValidateFQTVPassengerResponse> validateAddFQTVPassenger(@Body ValidateFQTVPassengerRequest request);

    /**
     * Posts to "option/reservationOption", separate from the merchOffer reservation options route.
     */
    @POST("option/reservationOption")
    Call<GetReservationOptionsResponse> getReservationOptions(@Body GetReservationOptionsRequest request);

    /**
     * Posts the currency change and parses ChangeReservationOptionsCurrencyResponse.
     */
    @POST("merchOffer/changeReservationCurrency")
    Call<ChangeReservationOptionsCurrencyResponse> changeReservationOptionsCurrency(@Body ChangeReservationOptionCurrencyRequest request);

    /**
     * Posts to "offer/getOffer" and parses GetOffersResponse.
     */
    @POST("offer/getOffer")
    Call<GetOffersResponse> getOffers(@Body GetOffersRequest request);

    /**
     * Posts the catalog query and parses GetCatalogResponse.
     */
    @POST("merchOffer/getCatalog")
    Call<GetCatalogResponse> getCatalog(@Body GetCatalogRequest request);

    /**
     * Posts the pricing query and parses GetMerchOfferPricingResponse.
     */
    @POST("merchOffer/getMerchOfferPricing")
    Call<GetMerchOfferPricingResponse> getMerchOfferPricingResponse(@Body GetMerchOfferPricingRequest request);

    /**
     * Posts to "cashandmiles/getCmOffers" and parses GetCMOffersResponse.
     */
    @POST("cashandmiles/getCmOffers")
    Call<GetCMOffersResponse> getCMOffers(@Body GetCMOffersRequest request);

    /**
     * Reads a reservation through the emda route but parses into the shared
     * GetReservationDetailResponse.
     */
    @POST("emda/reservationDetailsInfoForOutbound")
    Call<GetReservationDetailResponse> reservationDetailsInfoForOutbound(@Body GetReservationDetailOutboundRequest request);

    //-----------------------------------
    //        Seat
    //------------------------------------
    @POST("booking/getSeatMap")
    Call<GetSeatMapResponse> getExitSeatMap(@Body GetExitSeatMapRequest request);

    /**
     * Posts to "booking/seatSellConversion" and reuses GetSeatSellResponse from
     * getExitSeatSellInfo.
     */
    @POST("booking/seatSellConversion")
    Call<GetSeatSellResponse> getSeatSellConversion(@Body GetSeatSellConversionRequest request);

    /**
     * Booking-side seat validation; check-in uses checkInValidateSeatSell on its own route.
     */
    @POST("booking/validateSeatSell")
    Call<GetValidateSeatResponse> getValidateSeat(@Body GetValidateSeatRequest request);

    /**
     * Booking route; checkinRefundSeat below posts to "checkin/refundSeat" and parses the same
     * GetRefundSeatResponse.
     */
    @POST("booking/refundSeat")
    Call<GetRefundSeatResponse> refundSeat(@Body GetRefundSeatRequest request);

    /**
     * The request class is spelled GetCheckinRefundSeatReqeust and must be used as written; the
     * reply shares GetRefundSeatResponse with refundSeat.
     */
    @POST("checkin/refundSeat")
    Call<GetRefundSeatResponse> checkinRefundSeat(@Body GetCheckinRefundSeatReqeust request);

    //-----------------------------------
    //        Ancillaries
    //------------------------------------
    @POST("emda/extraBaggageFare")
    Call<GetExtraBaggageFareResponse> calculateExtraBaggage(@Body GetExtraBaggageFareRequest request);

    /**
     * Shares "emda/reservationDetailsInfoForExtraBaggage" with the two methods below; the three
     * differ only in request and response classes.
     */
    @POST("emda/reservationDetailsInfoForExtraBaggage")
    Call<GetExtraBaggageResponse> getExtraBaggage(@Body GetExtraBaggageRequest request);

    /**
     * Second binding of the extra baggage detail route.
     */
    @POST("emda/reservationDetailsInfoForExtraBaggage")
    Call<GetExtraBaggageAdditionalResponse> getExtraBaggageAdditionalRequest(@Body GetExtraBaggageAdditionalRequest request);

    /**
     * Third binding of the extra baggage detail route, parsed into GetExtraBaggageInfoResponse.
     */
    @POST("emda/reservationDetailsInfoForExtraBaggage")
    Call<GetExtraBaggageInfoResponse> getExtraBaggageInfo(@Body GetExtraBaggageInfoRequest request);

    /**
     * Posts to "emda/retrieveBaggageStatus" and parses GetBaggageStatusResponse.
     */
    @POST("emda/retrieveBaggageStatus")
    Call<GetBaggageStatusResponse> getBaggageStatus(@Body GetBaggageStatusRequest request);

    /**
     * Shares "emda/reservationDetailsInfoForCipLounge" with getCipInfo; only the request and
     * response classes differ.
     */
    @POST("emda/reservationDetailsInfoForCipLounge")
    Call<GetCipResponse> getCip(@Body GetCipRequest request);

    /**
     * Second binding of the lounge detail route, parsed into GetCipInfoResponse.
     */
    @POST("emda/reservationDetailsInfoForCipLounge")
    Call<GetCipInfoResponse> getCipInfo(@Body GetCipInfoRequest request);

    /**
     * Bodiless GET parsed into GetPetcAvihBreedListResponse.
     */
    @GET("emda/getAllBreedInfoList")
    Call<GetPetcAvihBreedListResponse> getPetcAvihBreedList();

    /**
     * The boolean is written as "true" or "false" after the fixed "MEAL" segment, so only two URLs
     * are possible.
     */
    @GET("booking/ssrInfoList/MEAL/{isAsYouWish}")
    Call<GetMealListResponse> getMealList(@Path("isAsYouWish") boolean isAsYouWish);

    /**
     * Posts the sell validation and parses ValidateBupSellResponse.
     */
    @POST("emda/validateBupSell")
    Call<ValidateBupSellResponse> validateBupSell(@Body ValidateBupSellRequest request);

    //-----------------------------------
    //        Check-in
    //------------------------------------
    @POST("checkin/mernisInfoForApisForm")
    Call<GetMernisInfoForApisFormResponse> getMernisApisInfo(@Body GetMernisInfoForApisFormRequest request);

    /**
     * The method is named getQuickApisFromEntry; it posts to "checkin/quickApisFormEntry".
     */
    @POST("checkin/quickApisFormEntry")
    Call<QuickApisFormEntryResponse> getQuickApisFromEntry(@Body QuickApisFormEntryRequest request);

    /**
     * referenceNumber fills the path and is percent-encoded, while the passenger update goes in
     * the body; the reply reuses GetSearchPassengerResponse.
     */
    @POST("checkin/updatePassenger/{referenceNumber}")
    Call<GetSearchPassengerResponse> getUpdatePassenger(@Path("referenceNumber") String referenceNumber,
                                                        @Body GetUpdatePassengerRequest request);

    /**
     * Also returns GetSearchPassengerResponse, so contact updates can refresh the same passenger
     * view.
     */
    @POST("checkin/updateAgencyContactInfo")
    Call<GetSearchPassengerResponse> updateAgencyContactInfo(@Body UpdateAgencyContactInfoRequest request);

    /**
     * Check-in route "checkin/addFQTV"; the booking counterpart is getAddFqtv.
     */
    @POST("checkin/addFQTV")
    Call<UpdateFqtvResponse> updateFqtv(@Body UpdateFqtvRequest request);

    /**
     * Posts the e-mail request and parses SendBoardingPassEmailResponse.
     */
    @POST("checkin/sendBoardingPassEmail")
    Call<SendBoardingPassEmailResponse> sendBoardingPassEmail(@Body SendBoardingPassEmailRequest request);

    /**
     * Posts the SMS request and parses SendBoardingPassSMSResponse.
     */
    @POST("checkin/sendBoardingPassSMS")
    Call<SendBoardingPassSMSResponse> sendBoardingPassSMS(@Body SendBoardingPassSMSRequest request);

    //-----------------------------------
    //        Miles Calculation
    //------------------------------------
    @GET("milesandsmiles/awardoperation/calculateConvertingMiles/{statusMil}")
    Call<GetCalculateConvertingMilesResponse> getCalculateConvertingMiles(@Path("statusMil") String statusMil);

    /**
     * Posts the pricing request and parses GetCalculateDynamicMilePriceResponse.
     */
    @POST("milesandsmiles/common/calculateDynamicMilePrice")
    Call<GetCalculateDynamicMilePriceResponse> getCalculateDynamicMilePrice(@Body CalculateDynamicMilePriceRequest request);

    /**
     * Posts the earning calculation and parses GetCalculateEarningMilesResponse.
     */
    @POST("milesandsmiles/calculatemiles/calculateEarningMiles")
    Call<GetCalculateEarningMilesResponse> getCalculateEarningMiles(@Body GetCalculateEarningMilesRequest request);

    /**
     * Posts to "calculateMileOperationCost" and parses GetCalculateMileOperationResponse.
     */
    @POST("milesandsmiles/mileOperation/calculateMileOperationCost")
    Call<GetCalculateMileOperationResponse> getCalculateMile(@Body GetCalculateMileOperationRequest request);

    /**
     * Same route as getRedirectToCalculateMileService, with GetCalculatePurchasingMileRequest as
     * the body and its own reply class.
     */
    @POST("milesandsmiles/common/calculateMilePrice")
    Call<GetCalculatePurchasingMileResponse> getCalculatePurchasingMile(@Body GetCalculatePurchasingMileRequest request);

    /**
     * Posts the spending calculation and parses GetCalculateSpendingMilesResponse.
     */
    @POST("milesandsmiles/calculatemiles/calculateSpendingMiles")
    Call<GetCalculateSpendingMilesResponse> getCalculateSpendingMiles(@Body GetCalculateSpendingMilesRequest request);

    /**
     * The reply is parsed into DownloadMemberActivitiesResponse by the registered converter; the
     * query goes in the body.
     */
    @POST("milesandsmiles/memberActivities/downloadMemberActivities")
    @Streaming
    Call<DownloadMemberActivitiesResponse> getDownloadMileHistory(@Body GetDownloadMileHistoryRequest request);

    //-----------------------------------
    //        Missing Miles
    //------------------------------------
    @POST("milesandsmiles/retroClaim/doAjetRetro")
    Call<GetMissingMileRetroResponse> getMissingAjetRetro(@Body GetMissingMileAjetRetroRequest request);

    /**
     * Shares GetMissingMileRetroResponse with getMissingAjetRetro but posts to
     * "retroClaim/doRetro".
     */
    @POST("milesandsmiles/retroClaim/doRetro")
    Call<GetMissingMileRetroResponse> getMissingRetro(@Body GetMissingMileRetroRequest request);

    /**
     * Posts to "retroClaim/doStarRetro" and parses GetMissingMileStarRetroResponse.
     */
    @POST("milesandsmiles/retroClaim/doStarRetro")
    Call<GetMissingMileStarRetroResponse> getMissingStar(@Body GetMissingMileStarRetroRequest request);

    //-----------------------------------
    //        Wish List
    //------------------------------------
    @GET("milesandsmiles/wishlist/getWishList")
    Call<GetWishlistResponse> getWishList();

    /**
     * Posts to "wishlist/addToWishList" and parses SaveWishListResponse.
     */
    @POST("milesandsmiles/wishlist/addToWishList")
    Call<SaveWishListResponse> saveWishList(@Body SaveWishListRequest request);

    /**
     * Posts to "wishlist/deleteWishList" and parses GetDeleteWishListResponse.
     */
    @POST("milesandsmiles/wishlist/deleteWishList")
    Call<GetDeleteWishListResponse> getDeleteWishList(@Body GetDeleteWishListRequest request);

    //-----------------------------------
    //        Discounted Passenger Types
    //------------------------------------
    @POST("milesandsmiles/discountedpassengertype/getDiscountedPassengerTypes")
    Call<GetDiscountedPassengerTypesResponse> getDiscountedPassengerTypes();

    /**
     * Same route as getYouthClubJoin, parsed into GetVerifyNewDiscountedPassengerTypeResponse.
     */
    @POST("milesandsmiles/discountedpassengertype/verifyNewDiscountedPassengerType")
    Call<GetVerifyNewDiscountedPassengerTypeResponse> getVerifyNewDiscountedPassengerType(@Body GetVerifyNewDiscountedPassengerTypeRequest request);

    //-----------------------------------
    //        Onboard Wifi
    //------------------------------------
    @POST("tkwifi/onboardVerifyPassengerByMsMember")
    Call<WifiVerifyByMsMemberResponse> onboardVerifyByMsMember(@Body WifiOnboardVerifyByMsMemberRequest request);

    /**
     * Onboard counterpart of verifyFlightInformation; it posts to its own route but parses the
     * same WifiVerifyFlightInformationResponse.
     */
    @POST("tkwifi/onboardVerifyByTailSurnameSeatNumber")
    Call<WifiVerifyFlightInformationResponse> onboardVerifyFlightInformation(@Body WifiOnboardVerifyFlightInformationRequest request);

    /**
     * Onboard counterpart of verifyPassengerByBarcode, parsed into the same response class.
     */
    @POST("tkwifi/onboardVerifyPassengerByBarcode")
    Call<WifiVerifyPassengerByBarcodeResponse> onboardVerifyPassengerByBarcode(@Body WifiOnboardVerifyPassengerByBarcodeRequest request);

    /**
     * Posts the status request and parses WifiOnboardVerifyUserStatusResponse.
     */
    @POST("tkwifi/onboardVerifyUserStatus")
    Call<WifiOnboardVerifyUserStatusResponse> onboardVerifyUserStatus(@Body WifiOnboardVerifyUserStatusRequest request);

    //-----------------------------------
    //        Others
    //------------------------------------
    @GET("https://assets.example/smartmobile/akamai/akamai-endpoints.json")
    Call<GetAkamaiListResponse> getAkamaiProdList();

    /**
     * A full URL in the annotation makes Retrofit ignore the base URL for this call, so it reaches
     * a fixed host; it parses the same GetAkamaiListResponse as the method above.
     */
    @GET("https://assets.example/smartmobile/akamai/akamai-endpoints-test.json")
    Call<GetAkamaiListResponse> getAkamaiTestList();

    /**
     * Bodiless GET parsed into MemberStoryOffersResponse.
     */
    @GET("storyly/getMemberStorylyOffers")
    Call<MemberStoryOffersResponse> getMemberStoryOffers();

    /**
     * Posts the token to the decrypt route and parses PlayIntegrityTokenResponse.
     */
    @POST("playintegrity/decryptToken")
    Call<PlayIntegrityTokenResponse> decodePlayIntegrityToken(@Body PlayIntegrityTokenRequest request);
}
