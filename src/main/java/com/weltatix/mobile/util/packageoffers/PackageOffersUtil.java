package com.weltatix.mobile.util.packageoffers;

import android.content.Intent;
import android.os.Bundle;

import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYPackageOffer;
import com.weltatix.mobile.network.responses.model.THYPacketView;
import com.weltatix.mobile.network.responses.model.THYPacketViewService;
import com.weltatix.mobile.network.responses.model.THYService;
import com.weltatix.mobile.ui.packageoffers.viewmodel.PassengerPackageOfferViewModel;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;
import com.weltatix.mobile.util.enums.CatalogType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static helpers that carry a selected package offer between screens in an Intent bundle, and that
 * build per-passenger and per-segment lookup maps from an OfferItem.
 */
public class PackageOffersUtil {

    /**
     * Paket bilgilerini tasimak icin  THYPackageOffer ve ArrayList<BaseAncillaryViewModel> nesnelerini bir bundle icine ekler.
     *
     * @param selectedPackageOffer        THYPackageOffer
     * @param packageOfferViewModels List<BaseAncillaryViewModel>
     * @return Bundle icerisinde THYPackageOffer ve List<BaseAncillaryViewModel> nesnelerini tasiyacak olan bundle nesnesi
     */
    public static Bundle getSelectedPackageBundle(THYPackageOffer selectedPackageOffer,
                                                  ArrayList<BaseAncillaryViewModel> packageOfferViewModels) {
        // These keys must stay identical to the ones read back in
        // getSelectedPackageOfferViewModels and getSelectedPackageOffer.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundleSelectedPackageOfferItem", selectedPackageOffer);
        bundle.putSerializable("bundleSelectedPackageOfferItemViewModels", packageOfferViewModels);
        return bundle;
    }

    /**
     * Returns null when the intent, its extras or the key is missing. The cast is unchecked.
     */
    public static ArrayList<BaseAncillaryViewModel> getSelectedPackageOfferViewModels(Intent data) {
        if (data != null && data.getExtras() != null && data.getExtras().containsKey("bundleSelectedPackageOfferItemViewModels")) {
            return (ArrayList<BaseAncillaryViewModel>) data.getExtras().getSerializable(
                    "bundleSelectedPackageOfferItemViewModels");
        }
        return null;
    }


    public static THYPackageOffer getSelectedPackageOffer(Intent data) {
        if (data != null && data.getExtras() != null && data.getExtras().containsKey("bundleSelectedPackageOfferItem")) {
            return (THYPackageOffer) data.getExtras().getSerializable(
                    "bundleSelectedPackageOfferItem");
        }
        return null;
    }

    /**
     * Paket secenegindeki THYFare bilgisini doner
     *
     * @param offerItem Paket secenegi
     * @return Base Fare
     */
    public static THYFare getSelectedOfferItemFare(OfferItem offerItem) {
        if (offerItem != null) {
            // Only offerItem is checked for null; a null total fare throws here.
            return offerItem.getTotalFare().getBaseFare();
        }
        return null;
    }


    /**
     * Verilen cip servisi onceden paket secenekleri olarak secilmis mi kontrol eder.
     */
    public static boolean checkForCipSelectedBefore(OfferItem offerItem, HashMap<Integer, ArrayList<String>> selectedCipPassengerSegmentRphMap) {
        // Returns false for a null offerItem. It returns true only when an LNG service's segment
        // list equals the list stored in the map for that service's passenger.
        if (offerItem != null) {
            List<PassengerService> passengerServiceList = offerItem.getPassengerServiceList();

            //CHECK FOR THE CIP SELECTION
            for (PassengerService passengerService : passengerServiceList) {
                List<THYService> serviceList = passengerService.getService();
                //CHECK THROUGH THE SERVICE LIST INSIDE PASSENGER SERVICE
                for (THYService service : serviceList) {

                    //PACK>LNG KONTROLU
                    if (service.getCategory().equals(CatalogType.LNG.getCatalogType())) {
                        if (selectedCipPassengerSegmentRphMap.containsKey(passengerService.getPassengerRph())) {
                            ArrayList<String> segmentRphList = selectedCipPassengerSegmentRphMap.get(passengerService.getPassengerRph());
                            // ArrayList.equals compares element by element in order, so ["2","3"]
                            // matches ["2","3"] but not ["3","2"] or ["2"].
                            if (segmentRphList != null && segmentRphList.equals(service.getSegmentRphList())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Verilen cip list ve package offer icine gore verilen cip RPH listesini doner.
     */
    public static HashMap<Integer, ArrayList<String>> prepareSelectedCipRphMap(ArrayList<CipLoungeCatalogFare> selectedCipList, OfferItem offerItem) {
        HashMap<Integer, ArrayList<String>> passengerSegmentCipMap = new HashMap<>();

        //PASSENGER SEGMENT CIP MAP ICIN HER BIR PASSENGER - SEGMENTE ILGILI SECILI CIP LISTESINI HAZIRLAR
        setPassengerSegmentCipMapFromCipList(passengerSegmentCipMap, selectedCipList);
        setPassengerSegmentCipMapFromPackageOffer(passengerSegmentCipMap, offerItem);

        return passengerSegmentCipMap;
    }

    /**
     * Appends each CIP's segment RPH, as a String, to its passenger's list without removing
     * duplicates. Two CIPs for passenger 1 on segment 2 give {1: ["2","2"]}. A null
     * selectedCipList leaves the map unchanged.
     */
    public static void setPassengerSegmentCipMapFromCipList(HashMap<Integer, ArrayList<String>> passengerSegmentCipMap, ArrayList<CipLoungeCatalogFare> selectedCipList) {
        if (selectedCipList != null) {
            for (CipLoungeCatalogFare cip : selectedCipList) {
                ArrayList<String> passengerSegmentSet;
                if (passengerSegmentCipMap.containsKey(cip.getPassengerRph())) {
                    passengerSegmentSet = passengerSegmentCipMap.get(cip.getPassengerRph());
                } else {
                    passengerSegmentSet = new ArrayList<>();
                }
                // A passenger key that is already mapped to null is skipped and keeps its null
                // value.
                if (passengerSegmentSet != null) {
                    passengerSegmentSet.add(String.valueOf(cip.getSegmentRph()));
                    passengerSegmentCipMap.put(cip.getPassengerRph(), passengerSegmentSet);
                }
            }
        }

    }

    /**
     * Takes segments from every service, not only LNG ones, and each RPH is added at most once.
     * The put runs once per service, so a passenger with no services gets no entry.
     */
    public static void setPassengerSegmentCipMapFromPackageOffer(HashMap<Integer, ArrayList<String>> passengerSegmentCipMap, OfferItem offerItem) {
        if (offerItem != null) {
            List<PassengerService> passengerServiceList = offerItem.getPassengerServiceList();

            for (PassengerService passengerService : passengerServiceList) {
                //HERHANGI BIR SECIM YAPILMAMISSA LIST NULL DONECEGI ICIN PROTECTION
                ArrayList<String> passengerSegmentSet;
                if (passengerSegmentCipMap.containsKey(passengerService.getPassengerRph())) {
                    passengerSegmentSet = passengerSegmentCipMap.get(passengerService.getPassengerRph());
                } else {
                    passengerSegmentSet = new ArrayList<>();
                }
                List<THYService> serviceList = passengerService.getService();
                //CHECK THROUGH THE SERVICE LIST INSIDE PASSENGER SERVICE
                for (THYService service : serviceList) {
                    //SEGMENT identity numaraları set edilir
                    for (String segmentRPH : service.getSegmentRphList()) {
                        if (passengerSegmentSet != null && !passengerSegmentSet.contains(segmentRPH)) {
                            passengerSegmentSet.add(segmentRPH);
                        }
                    }
                    passengerSegmentCipMap.put(passengerService.getPassengerRph(), passengerSegmentSet);
                }
            }
        }
    }


    /**
     * Verilen segment RPH listesinde passenger (Yolcu Adı)/Service ilişkisi içeren map üretir.
     * Bu map kullanılarak paket offer in detail ekranı için gerekli 2 boyutlu dinamik listeyi oluşturur.
     * Passenger Package offer group view a ait view model nesnelerini list olarak map values bölümüne assign eder
     * ve map SEGMENT RPH olusturdur.
     * 1 video > 1(segment2) + 2(segment3) kişi
     * 2 lounge > 1(segment2) + 2(segment3) kişi
     *
     * @param passengerServiceList : List<PassengerService> []
     * @return map < HASH MAP < K segment RPH : V List<PassengerPackageOfferViewModel>(Passenger/Service ilişkisi listesi) >
     */
    public static HashMap<String, ArrayList<PassengerPackageOfferViewModel>> getPackageOfferDetailViewModelMap(List<PassengerService> passengerServiceList) {
        HashMap<String, ArrayList<PassengerPackageOfferViewModel>> map = new HashMap<>();
        for (PassengerService passengerService : passengerServiceList) {
            List<THYService> serviceList = passengerService.getService();
            for (THYService service : serviceList) {
                for (String segmentRPH : service.getSegmentRphList()) {
                    // The result is keyed by segment RPH and holds at most one view model per
                    // passenger in each segment. A second service for the same passenger and
                    // segment adds its packet views to that model. For example, video and lounge
                    // for passenger 1 on segment "2" give one model holding both services' packet
                    // views.
                    ArrayList<PassengerPackageOfferViewModel> list;
                    if (map.containsKey(segmentRPH)) {
                        list = map.get(segmentRPH);
                    } else {
                        list = new ArrayList<>();
                    }

                    if (list != null) {
                        // -1 means this passenger has no model in the segment yet.
                        int passengerPackageOfferVMIndex = getPassengerPackageOfferVMIndex(list, passengerService.getPassengerRph());
                        if (passengerPackageOfferVMIndex == -1) {
                            //Service_ listesi icin, segment, servis ve yolcunun eslesmesi lazim
                            PassengerPackageOfferViewModel passengerPackageOfferViewModel = new
                                    PassengerPackageOfferViewModel(passengerService.getPassengerRph(),
                                    passengerService.getName().getFirstChars(), passengerService.getName().getFullName(),
                                    getPacketViewDetails(service.getCategory(), passengerService.getPacketViewList(), service.getDepartureAirportCode(), service.getArrivalAirportCode()));
                            list.add(passengerPackageOfferViewModel);
                            map.put(segmentRPH, list);
                        } else {
                            PassengerPackageOfferViewModel passengerPackageOfferViewModel = list.get(passengerPackageOfferVMIndex);
                            // If the existing model's packet view list is null, the packet views
                            // of this service are dropped.
                            if (passengerPackageOfferViewModel.getPacketViewList() != null) {
                                passengerPackageOfferViewModel.getPacketViewList().addAll(
                                        getPacketViewDetails(service.getCategory(), passengerService.getPacketViewList(), service.getDepartureAirportCode(), service.getArrivalAirportCode()));
                            }
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * Linear search that returns the first model with the given passenger RPH, or -1 if none has
     * it.
     */
    private static int getPassengerPackageOfferVMIndex(ArrayList<PassengerPackageOfferViewModel> list, int passengerRPH) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPassengerRPH() == passengerRPH) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Verilen kalkis/varis havalimanina ve servis kategorisine uyan paket servislerini doner.
     *
     * @param serviceItemCategory : Service category
     * @param packetViewList      : Package offer packet list
     * @param departureAirport    : String
     * @param arrivalAirport      : String
     * @return List<THYPacketViewService>
     */
    private static List<THYPacketViewService> getPacketViewDetails(String serviceItemCategory,
                                                                   List<THYPacketView> packetViewList,
                                                                   String departureAirport,
                                                                   String arrivalAirport) {
        // Both airport codes must match exactly, so the reversed route does not match. Only
        // services whose category code equals the given category are kept. If nothing matches, the
        // list is empty rather than null.
        List<THYPacketViewService> viewList = new ArrayList<>();
        for (THYPacketView thyPacketView : packetViewList) {
            if (thyPacketView.getArrivalAirportCode().equals(arrivalAirport)
                    && thyPacketView.getDepartureAirportCode().equals(departureAirport)) {
                for (THYPacketViewService packetViewService : thyPacketView.getServiceList()) {
                    if (packetViewService.getCategoryCode().equals(serviceItemCategory)) {
                        viewList.add(packetViewService);
                    }
                }
            }
        }
        return viewList;
    }
}
