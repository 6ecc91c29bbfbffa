package com.weltatix.mobile;

import androidx.databinding.DataBinderMapper;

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

}
