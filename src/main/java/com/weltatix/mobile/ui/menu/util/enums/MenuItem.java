/*
 * Lists every possible left-menu row as an enum constant, tagged with its section title and a
 * visibility type, and builds the visible subset for the current state. getMenuSections walks
 * values() in declaration order, decides each row's visibility from the flags passed in, and wraps
 * each visible row in a MenuSection. The returned list is indexed by row position, which is how
 * the section decorations find each row's title, so moving a constant moves its row and can
 * regroup sections.
 */
package com.weltatix.mobile.ui.menu.util.enums;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.menu.util.model.MenuSection;
import com.weltatix.mobile.ui.menu.view.SectionHeader;

import java.util.ArrayList;

/**
 * The rows of the left menu in display order. Each row has the title of the section it belongs
 * to, its own string resource id (which is also its id) and the condition it is shown under.
 */
public enum MenuItem {

    /**
     * Constants that share a title are kept together. The decorations draw a header and a divider
     * wherever the title ids of adjacent rows differ, so splitting a group would show its title
     * twice.
     */
    HOME(MenuTitle.NO_TITLE, R.string.MenuHome, MenuSectionType.ALWAYS),
    MY_FLIGHTS(MenuTitle.NO_TITLE, R.string.MyFlights, MenuSectionType.ALWAYS),
    MY_MILES(MenuTitle.NO_TITLE, R.string.MyMiles, MenuSectionType.LOGIN),
    DIGITAL_CARD(MenuTitle.NO_TITLE, R.string.DigitalCard, MenuSectionType.LOGIN),
    MY_WALLET(MenuTitle.NO_TITLE, R.string.MyWallet, MenuSectionType.MY_WALLET),
    /**
     * getMenuSections overrides its ALWAYS type with isIdVerificationEnable.
     */
    ID_VERIFICATION(MenuTitle.NO_TITLE, R.string.IdVerificationTitle, MenuSectionType.ALWAYS),

    BOOKING(MenuTitle.FLY_WITH_TURKISH_AIRLINES, R.string.MenuBooking, MenuSectionType.ALWAYS),
    CHECK_IN(MenuTitle.FLY_WITH_TURKISH_AIRLINES, R.string.MenuCheckIn, MenuSectionType.ALWAYS),
    MANAGE_FLIGHTS(MenuTitle.FLY_WITH_TURKISH_AIRLINES, R.string.MenuManageFlights, MenuSectionType.ALWAYS),
    FLIGHT_STATUS(MenuTitle.FLY_WITH_TURKISH_AIRLINES, R.string.MenuFlightStatus, MenuSectionType.ALWAYS),
    AWARD_TICKET(MenuTitle.FLY_WITH_TURKISH_AIRLINES, R.string.MenuAwardTicket, MenuSectionType.ALWAYS),
    BUSINESS_UPGRADE(MenuTitle.FLY_WITH_TURKISH_AIRLINES, R.string.MenuBusinessUpgrade, MenuSectionType.ALWAYS),
    /**
     * VOUCHER_UPGRADE has no case in the switch of getMenuSections, so, like ALWAYS, it falls to
     * the default and is always shown.
     */
    VOUCHER_UPGRADE(MenuTitle.FLY_WITH_TURKISH_AIRLINES, R.string.MenuVoucherUpgrade, MenuSectionType.VOUCHER_UPGRADE),
    OFFERS_AND_DESTINATIONS(MenuTitle.FLY_WITH_TURKISH_AIRLINES, R.string.MenuOffersAndDestinations, MenuSectionType.ALWAYS),
    STOP_OVER(MenuTitle.FLY_WITH_TURKISH_AIRLINES, R.string.MenuStopOverOther, MenuSectionType.ALWAYS),
    TOUR_ISTANBUL(MenuTitle.FLY_WITH_TURKISH_AIRLINES, R.string.MenuTourIstanbul, MenuSectionType.ALWAYS),
    FLY_DIFFERENT(MenuTitle.FLY_WITH_TURKISH_AIRLINES, R.string.FlyDifferent, MenuSectionType.ALWAYS),
    CORPORATE_CLUB(MenuTitle.FLY_WITH_TURKISH_AIRLINES, R.string.MenuCorporateClub, MenuSectionType.ALWAYS),
    PROGRAM_PARTNERSHIP(MenuTitle.FLY_WITH_TURKISH_AIRLINES, R.string.ProgramPartnershipTitle, MenuSectionType.ALWAYS),
    YOUTH_CLUB(MenuTitle.FLY_WITH_TURKISH_AIRLINES, R.string.YouthClub, MenuSectionType.YOUTH_CLUB),

    BUY_SEAT(MenuTitle.MENU_SERVICES, R.string.MenuBuySeat, MenuSectionType.ALWAYS),
    BUY_EXTRA_BAGGAGE(MenuTitle.MENU_SERVICES, R.string.MenuBuyExtraBaggage, MenuSectionType.ALWAYS),
    BUY_PAID_MEAL(MenuTitle.MENU_SERVICES, R.string.MenuBuyPaidMeal, MenuSectionType.ALWAYS),
    BUY_SPORTS_EQUIPMENT(MenuTitle.MENU_SERVICES, R.string.MenuBuySportsEquipment, MenuSectionType.ALWAYS),
    BUY_PETC_AVIH(MenuTitle.MENU_SERVICES, R.string.MenuBuyPetcAvih, MenuSectionType.ALWAYS),
    BUY_CIP_LOUNGE(MenuTitle.MENU_SERVICES, R.string.MenuBuyCIPLounge, MenuSectionType.ALWAYS),
    BAE_VISA(MenuTitle.MENU_SERVICES, R.string.MenuBaeVisa, MenuSectionType.ALWAYS),
    TAKE_INSURANCE(MenuTitle.MENU_SERVICES, R.string.MenuTakeInsurance, MenuSectionType.INSURANCE),
    BOOK_A_HOTEL(MenuTitle.MENU_SERVICES, R.string.MenuBookAHotel, MenuSectionType.HOTEL_RESERVATION),
    BOOK_A_CAR(MenuTitle.MENU_SERVICES, R.string.MenuBookACar, MenuSectionType.ALWAYS),
    BOOK_A_HOLIDAY(MenuTitle.MENU_SERVICES, R.string.MenuBookAHoliday, MenuSectionType.HOLIDAY_PACK),
    GIFT_CARD(MenuTitle.MENU_SERVICES, R.string.GiftCardMenu, MenuSectionType.GIFT_CARD),
    SHOP_MILES(MenuTitle.MENU_SERVICES, R.string.ShopMiles, MenuSectionType.ALWAYS),

    /**
     * isAirportMapHidden overrides its ALWAYS type.
     */
    TERMINAL_MAPS(MenuTitle.FLIGHT_TOOLS, R.string.TerminalMaps, MenuSectionType.ALWAYS),
    IFE(MenuTitle.FLIGHT_TOOLS, R.string.IFEMenuTitle, MenuSectionType.ALWAYS),
    WIFI(MenuTitle.FLIGHT_TOOLS, R.string.WifiConnectivity, MenuSectionType.WIFI),
    DIGITAL_MENU(MenuTitle.FLIGHT_TOOLS, R.string.DigitalMenu, MenuSectionType.DIGITAL_MENU),
    PRESS_READER(MenuTitle.FLIGHT_TOOLS, R.string.MenuPressReader, MenuSectionType.PRESSREADER),
    AMERICAN_CREDIT_CARD(MenuTitle.FLIGHT_TOOLS, R.string.USCCHamburgerMenu, MenuSectionType.AMERICAN_CREDIT_CARD),
    ADVANZIA_CREDIT_CARD(MenuTitle.FLIGHT_TOOLS, R.string.AdvanziaHamburgerMenu, MenuSectionType.ADVANZIA_CREDIT_CARD),
    SURVEY(MenuTitle.FLIGHT_TOOLS, R.string.Survey, MenuSectionType.LANRALIA),
    SETTINGS(MenuTitle.FLIGHT_TOOLS, R.string.Settings, MenuSectionType.ALWAYS),
    HELP(MenuTitle.FLIGHT_TOOLS, R.string.Help, MenuSectionType.ALWAYS);

    private final MenuTitle title;
    /**
     * Every constant uses a different string resource, so this id is unique across the enum.
     */
    private final int id;
    private final MenuSectionType sectionType;

    MenuItem(MenuTitle title, int id, MenuSectionType sectionType) {
        this.title = title;
        this.id = id;
        this.sectionType = sectionType;
    }

    /**
     * Delegates to the row's MenuTitle, including for untitled rows.
     */
    public int getTitleId() {
        return title.getTitleId();
    }

    public boolean hasTitle() {
        return title != MenuTitle.NO_TITLE;
    }

    public int getId() {
        return id;
    }

    /**
     * The rows shown for the given state, in display order. Rows of a type whose flag is off are
     * left out; the terminal maps and the identity verification rows follow their own flags.
     */
    public static ArrayList<SectionHeader> getMenuSections(boolean isLogin,
                                                           boolean isAirportMapHidden,
                                                           boolean isGiftCardMenuActive,
                                                           boolean isHolidayPackMenuActive,
                                                           boolean isLanraliaMenuActive,
                                                           boolean isInsuranceMenuActive,
                                                           boolean isWalletEnabled,
                                                           boolean isDigitalMenuActive,
                                                           boolean isHotelReservationMenuActive,
                                                           boolean isPressReaderHidden,
                                                           boolean isWifiMenuActive,
                                                           Boolean isAmericanCardActive,
                                                           Boolean isYouthClubActive,
                                                           Boolean isAdvanziaCardActive,
                                                           boolean isIdVerificationEnable) {
        // A new list is built on each call. Example: logged out, every flag false, both hidden
        // flags false and the three Boolean flags null gives 29 rows: 2 untitled, then 13, 9 and 5
        // in the three titled groups.
        ArrayList<SectionHeader> sections = new ArrayList<>();
        for (MenuItem item : values()) {
            boolean visible;
            // Each type with its own case reads exactly one flag; for LOGIN the row is shown only
            // when isLogin is true.
            switch (item.sectionType) {
                case LOGIN:
                    visible = isLogin;
                    break;
                case LOGOUT:
                    visible = !isLogin;
                    break;
                case HOLIDAY_PACK:
                    visible = isHolidayPackMenuActive;
                    break;
                case GIFT_CARD:
                    visible = isGiftCardMenuActive;
                    break;
                case DIGITAL_MENU:
                    visible = isDigitalMenuActive;
                    break;
                case LANRALIA:
                    visible = isLanraliaMenuActive;
                    break;
                case INSURANCE:
                    visible = isInsuranceMenuActive;
                    break;
                case MY_WALLET:
                    visible = isWalletEnabled;
                    break;
                case HOTEL_RESERVATION:
                    visible = isHotelReservationMenuActive;
                    break;
                case PRESSREADER:
                    visible = !isPressReaderHidden;
                    break;
                case WIFI:
                    visible = isWifiMenuActive;
                    break;
                case AMERICAN_CREDIT_CARD:
                    // Boolean.TRUE.equals treats null as false instead of throwing on unboxing, so
                    // an unknown state hides these rows.
                    visible = Boolean.TRUE.equals(isAmericanCardActive);
                    break;
                case YOUTH_CLUB:
                    visible = Boolean.TRUE.equals(isYouthClubActive);
                    break;
                case ADVANZIA_CREDIT_CARD:
                    visible = Boolean.TRUE.equals(isAdvanziaCardActive);
                    break;
                // ALWAYS and any type without its own case land here and are shown.
                default:
                    visible = true;
                    break;
            }
            // Applied after the switch, so these two rows ignore their declared type entirely.
            if (item == TERMINAL_MAPS) {
                visible = !isAirportMapHidden;
            } else if (item == ID_VERIFICATION) {
                visible = isIdVerificationEnable;
            }
            if (visible) {
                // Each visible row is wrapped in a MenuSection so the list can be handed to the
                // decorations as SectionHeader entries.
                sections.add(new MenuSection(item));
            }
        }
        return sections;
    }
}
