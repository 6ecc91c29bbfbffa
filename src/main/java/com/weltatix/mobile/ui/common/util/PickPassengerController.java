package com.weltatix.mobile.ui.common.util;

import android.text.TextUtils;

import com.weltatix.mobile.adapter.list.PickPassengerExpandableListAdapter;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.ui.common.util.enums.PassengerProviderType;
import com.weltatix.mobile.ui.common.util.model.PassengerChildItem;
import com.weltatix.mobile.ui.common.util.model.PassengerHeaderItem;
import com.weltatix.mobile.ui.common.util.model.PassengerListItem;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.PassengerTypeUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.PassengerTypeCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PickPassengerController implements Serializable
{
    private List<THYTravelerPassenger> passengers;
    private List<PassengerListItem> listItems;
    private Date firstFlightDepartureDate;
    private Date lastFlightDepartureDate;
    /**
     * The transient listeners are not serialized and are null after the controller is restored, so
     * they must be set again.
     */
    private transient PickPassengerExpandableListAdapter.ListItemListener listItemListener;
    private transient OnFFNumberRequiredForDiscountSelected listener;
    /**
     * Counted as 2 × 365 days, so leap days are not included.
     */
    public static final Integer INFANT_PASSENGER_DAY_DIFFERENCE_LIMIT = 365 * 2;

    public interface OnFFNumberRequiredForDiscountSelected
    {
        void onFFNumberRequiredForDiscount(int listPosition, int pos);
    }

    public void setOnFFNumberRequiredForDiscountListener(OnFFNumberRequiredForDiscountSelected listener)
    {
        this.listener = listener;
    }

    /** @param passengerTypes All typecodes. One group is created per passenger of each type.
     * @param passengers All passengers. Each group is initialized with the passengers acceptable for its type.
     * @param lastFlightDepartureDate Date used for the min/max age check of passengers.
     * @param firstFlightDepartureDate Date used for the infant and child age checks. */
    public PickPassengerController(List<THYPassengerTypeReq> passengerTypes,
                                   List<THYTravelerPassenger> passengers,
                                   Date lastFlightDepartureDate,
                                   Date firstFlightDepartureDate)
    {
        listItems = new ArrayList<>();

        this.passengers = passengers;
        this.lastFlightDepartureDate = lastFlightDepartureDate;
        this.firstFlightDepartureDate = firstFlightDepartureDate;

        // Each type request expands into getQuantity() groups, numbered per type. For example, two
        // ADT and one CHD give "1. ", "2. " and then "1. " again for the child group.
        for(int i = 0; i < passengerTypes.size(); i++)
        {
            // typeCode is an item of a group, divided per passenger quantity
            int typeCodeQuantity = passengerTypes.get(i).getQuantity();

            for(int j = 1; j < typeCodeQuantity + 1; j++)
            {
                PassengerHeaderItem header = new PassengerHeaderItem(null,"");

                header.setSubTitle(j + ". " + Strings.getString(
                        passengerTypes.get(i).getTypeCode().getStringRes(), new Object[0]));

                List<PassengerChildItem> childItems = new ArrayList<>();


                // Position 0 of every group's child list holds no passenger, so passenger children
                // start at position 1.
                PassengerChildItem firstChild = new PassengerChildItem(null, false, 1);
                childItems.add(firstChild);

                for(THYTravelerPassenger passenger : getAvailableTravellerList(passengerTypes.get(i)))
                {
                    // This sets the type code on the shared passenger object. A passenger accepted
                    // by several types keeps the code of the last type processed.
                    passenger.setPassengerTypeCode(passengerTypes.get(i).getTypeCode());

                    PassengerChildItem child = new PassengerChildItem(passenger, false, 0);
                    childItems.add(child);
                }

                PassengerListItem listItem = new PassengerListItem(header, childItems, -1, passengerTypes.get(i));
                listItem.setThyPassengerTypeReq(passengerTypes.get(i));

                listItems.add(listItem);
            }
        }
    }

    private List<THYTravelerPassenger> getAvailableTravellerList(THYPassengerTypeReq thyPassengerTypeReq)
    {
        List<THYTravelerPassenger> passengers = new ArrayList<>();

        // Without a first departure date every group gets no candidates, adults included.
        if(firstFlightDepartureDate == null) return passengers;

        for(THYTravelerPassenger passenger : this.passengers)
        {
            if(passenger.getDateOfBirth() == null)
            {
                continue;
            }
            // Infants are checked by the day difference between birth date and first departure date,
            // which should be below 730 days.
            if(thyPassengerTypeReq.getTypeCode() == PassengerTypeCode.INF)
            {
                // The infant limit is counted in days, not years: 730 days means a traveller born
                // 729 days before the first departure passes. The min/max age check against the
                // last departure must also pass.
                int diffDays = DateUtil.getDiffDays(passenger.getDateOfBirth(), firstFlightDepartureDate);
                if (diffDays < INFANT_PASSENGER_DAY_DIFFERENCE_LIMIT && isPassengerAcceptableToFlight(passenger, thyPassengerTypeReq))
                {
                    passengers.add(passenger);
                }

                continue;
            }

            // Children are checked by the year difference between birth date and first departure date,
            // which should be below the MaxAge.
            if(thyPassengerTypeReq.getTypeCode() == PassengerTypeCode.CHD)
            {
                // Despite the name, this holds whole years at the first departure. It must be
                // below MaxAge here, and the age at the last departure must also fall within the
                // min/max range.
                int days = DateUtil.getDiffYears(passenger.getDateOfBirth(), firstFlightDepartureDate);
                if (days < thyPassengerTypeReq.getMaxAge() && isPassengerAcceptableToFlight(passenger, thyPassengerTypeReq))
                {
                    passengers.add(passenger);
                }
                continue;
            }

            if(isPassengerAcceptableToFlight(passenger, thyPassengerTypeReq))
            {
                passengers.add(passenger);
            }
        }

        return passengers;
    }

    // It calculated always from last flight date.
    public boolean isPassengerAcceptableToFlight(THYTravelerPassenger passenger, THYPassengerTypeReq thyPassengerTypeReq)
    {
        if(passenger == null || passenger.getDateOfBirth() == null)
        {
            return false;
        }

        if(lastFlightDepartureDate == null)
        {
            return false;
        }

        int days = DateUtil.getDiffYears(passenger.getDateOfBirth(), lastFlightDepartureDate);
        
        return ((days < thyPassengerTypeReq.getMaxAge()) && (days >= thyPassengerTypeReq.getMinAge()));
    }

    public List<PassengerListItem> getListItems()
    {
        return listItems;
    }

    /**
     * With no groups this returns true.
     */
    public boolean isAllPassengersSelected()
    {
        for(PassengerListItem item : listItems)
        {
            if(item.getHeaderItem().getThyTravelerPassenger() == null)
            {
                return false;
            }
        }
        return true;
    }

    public boolean isAnyPassengerSelected()
    {
        for(PassengerListItem item : listItems)
        {
            if(item.getHeaderItem().getThyTravelerPassenger() != null)
            {
                return true;
            }
        }
        return false;
    }

    public int getSelectedItemCount()
    {
        int itemCount = 0;
        for(PassengerListItem item : listItems)
        {
            if(item.getHeaderItem().getThyTravelerPassenger() != null)
            {
                itemCount++;
            }
        }
        return itemCount;
    }

    /**
     * Only passengers whose provider type is SERVER and which are editable are counted.
     */
    public int getEditableMSPassengersCount()
    {
        int editableMSPassengerCount = 0;

        for(THYTravelerPassenger passenger : passengers)
        {
            if(passenger.getPassengerProviderType() == PassengerProviderType.SERVER && passenger.isEditable())
            {
                editableMSPassengerCount++;
            }
        }

        return editableMSPassengerCount;
    }

    public void setListItemListener(PickPassengerExpandableListAdapter.ListItemListener listItemListener)
    {
        this.listItemListener = listItemListener;
    }

    /**
     * The new passenger is stored and appended as a child to every group of the same type code
     * where its age fits. Only the group at listPosition also gets it selected.
     */
    public void addNewPassenger(THYTravelerPassenger passenger, THYPassengerTypeReq thyPassengerTypeReq, int listPosition)
    {
        // find the highest passenger index for adding new passenger to the list
        int maxIndex = 0;
        // maxIndex starts at 0, so the first non-LOCAL passenger added to a list with no positive
        // indexes gets index 1.
        for(THYTravelerPassenger travelerPassenger : passengers)
        {
            if(travelerPassenger.getPassengerIndex() > maxIndex)
            {
                maxIndex = travelerPassenger.getPassengerIndex();
            }
        }

        // LOCAL passengers keep the index they arrive with.
        if(passenger.getPassengerProviderType() != PassengerProviderType.LOCAL)
        {
            passenger.setPassengerIndex(maxIndex + 1);
        }

        passengers.add(passenger);
        PassengerTypeCode typeCode;

        for(int i= 0; i < listItems.size(); i++)
        {
            typeCode = listItems.get(i).getThyPassengerTypeReq().getTypeCode();
            PassengerListItem pli = listItems.get(i);

            //found related group type
            if(typeCode == thyPassengerTypeReq.getTypeCode())
            {
                if(!isPassengerAcceptableToFlight(passenger, thyPassengerTypeReq))
                {
                    continue;
                }

                //add child item
                PassengerChildItem addedChildItem = new PassengerChildItem(passenger, true, 0);

                pli.getChildItems().add(addedChildItem);

                //found correct list
                if(i == listPosition)
                {
                    // Every child of the target group is unchecked before the new one is checked,
                    // so at most one child stays checked.
                    for(PassengerChildItem item : pli.getChildItems())
                    {
                        item.setChecked(false);
                    }

                    // When a discount type needs a frequent-flyer number and none is given, the
                    // new child stays added but unchecked and the header is not set. The loop then
                    // goes on appending the child to matching groups after listPosition.
                    if(thyPassengerTypeReq.isDiscount() && TextUtils.isEmpty(passenger.getFFNumber()) &&
                            PassengerTypeUtil.isFFidRequired(thyPassengerTypeReq))
                    {
                        // Only one listener is notified. The adapter's listener takes precedence
                        // over the one set through setOnFFNumberRequiredForDiscountListener.
                        // Position -1 is passed for the child.
                        if(listItemListener != null)
                        {
                            listItemListener.onFFNumberRequiredForDiscount(listPosition, -1);
                        }
                        else
                        {
                            if(listener != null)
                            {
                                listener.onFFNumberRequiredForDiscount(listPosition, -1);
                            }
                        }

                        continue;
                    }

                    //search for just added item
                    pli.getChildItems().get(pli.getChildItems().size() - 1).setChecked(true);

                    //order of passenger
                    int typeNumber = 0;
                    for(int j = 0; j <= i; j++)
                    {
                        if(listItems.get(j).getThyPassengerTypeReq().getTypeCode() == typeCode)
                        {
                            typeNumber++;
                        }
                    }
                    String groupItemTitle = typeNumber + ". " + Strings.getString(thyPassengerTypeReq.getTypeCode().getStringRes(), new Object[0]);
                    //add header item
                    pli.setHeaderItem(new PassengerHeaderItem(passenger, groupItemTitle));
                    // This matches the child just appended at the end, so the selected position
                    // points at the new passenger.
                    pli.setSelectedPassengerPosition(pli.getChildItems().size() - 1);

                }

            }
        }
    }

    /**
     * Matching is by passengerIndex, not by object identity. Headers holding that index are
     * cleared and reset to position -1. Only the first matching entry in passengers is removed.
     */
    public void deletePassenger(THYTravelerPassenger passenger)
    {
        for(PassengerListItem pli : listItems)
        {
            //when selected passenger deleted from passenger list
            PassengerHeaderItem header = pli.getHeaderItem();
            if(header.getThyTravelerPassenger() != null && header.getThyTravelerPassenger().getPassengerIndex() ==
                    passenger.getPassengerIndex())
            {
                header.setThyTravelerPassenger(null);
                pli.setSelectedPassengerPosition(-1);
            }

            //delete from child list
            for(int i = 0; i < pli.getChildItems().size(); i++)
            {
                PassengerChildItem childPassenger = pli.getChildItems().get(i);
                if(childPassenger.getTravelerPassenger() != null && passenger.getPassengerIndex() == childPassenger.getTravelerPassenger().getPassengerIndex())
                {
                    pli.getChildItems().remove(childPassenger);
                    if(pli.getSelectedPassengerPosition() > i)
                    {
                        pli.setSelectedPassengerPosition(pli.getSelectedPassengerPosition() - 1);
                    }
                }
            }
        }

        for(int i = 0; i < passengers.size(); i++)
        {
            if(passengers.get(i).getPassengerIndex() == passenger.getPassengerIndex())
            {
                passengers.remove(i);
                break;
            }
        }

    }

    /**
     * The new group is a deep clone of the first group with the same type code, so it starts with
     * the same candidate children but shares no child objects. Selection, header and check marks
     * are then cleared.
     */
    public void addNewGroup(THYPassengerTypeReq thyPassengerTypeReq)
    {
        // copy the first group of the same passenger type
        PassengerListItem listItem = null;
        for (PassengerListItem pli : listItems)
        {
            if (pli.getThyPassengerTypeReq().getTypeCode() == thyPassengerTypeReq.getTypeCode())
            {
                listItem = Utils.deepClone(pli);
                break;
            }
        }

        if (listItem != null)
        {
            //reset properties of new list item
            listItem.setSelectedPassengerPosition(-1);

            listItem.setHeaderItem(new PassengerHeaderItem(null, ""));

            // This count is taken before the new group is appended. With two ADT groups present,
            // the new one is titled "3. ".
            int relatedGroupCount = getRelatedActiveGroupCount(thyPassengerTypeReq);
            listItem.getHeaderItem().setSubTitle((relatedGroupCount + 1) + ". " + Strings.getString(
                    thyPassengerTypeReq.getTypeCode().getStringRes(), new Object[0]));
            for (PassengerChildItem childItem : listItem.getChildItems())
            {
                childItem.setChecked(false);
            }

            listItems.add(listItem);
        }
    }

    public int getAllActiveGroupCount()
    {
        if(listItems != null)
        {
            return listItems.size();
        }
        else
        {
            return 0;
        }
    }

    public int getRelatedActiveGroupCount(THYPassengerTypeReq thyPassengerTypeReq)
    {
        int relatedGroupCount = 0;
        if (listItems != null)
        {
            for (PassengerListItem pli : listItems)
            {
                if (pli.getThyPassengerTypeReq().getTypeCode() == thyPassengerTypeReq.getTypeCode())
                {
                    relatedGroupCount++;
                }
            }
        }

        return relatedGroupCount;
    }

    public List<THYTravelerPassenger> getSelectedPassengers()
    {
        List<THYTravelerPassenger> selectedPassengerList = new ArrayList<>();

        for(PassengerListItem pli : listItems)
        {
            if(pli.getHeaderItem().getThyTravelerPassenger() != null)
            {
                //selectedPosition is the last position when user selects yeni yolcu ekle option
                if(pli.getSelectedPassengerPosition() >= pli.getChildItems().size())
                {
                    selectedPassengerList.add(pli.getHeaderItem().getThyTravelerPassenger());
                }
                else
                {
                    selectedPassengerList.add(pli.getChildItems().get(pli.getSelectedPassengerPosition()).getTravelerPassenger());
                }
            }
        }

        return selectedPassengerList;
    }

    /**
     * Other and TCKN check by using different params.
     * It returns the index of the passenger which is same as given.
     * If not exits, returns -1
     * @param thyTravelerPassenger a passenger which will be controlled.
     * @return position of the certain passenger that exist. If it not exists, returns -1
     */
    public int isPassengerExist(THYTravelerPassenger thyTravelerPassenger)
    {
        // doc type is tckn
        if(!TextUtils.equals(thyTravelerPassenger.getDocType().trim().toLowerCase(), "other"))
        {
            for(int i = 0; i < passengers.size(); i++)
            {
                // Another passenger (different passenger index) with the same tckn value.
                THYTravelerPassenger passenger = passengers.get(i);
                // Skipping the same passengerIndex keeps a passenger from matching its own entry.
                if(thyTravelerPassenger.getPassengerIndex() != passenger.getPassengerIndex()
                        && passenger.getTCKN() != null
                        && passenger.getTCKN().equalsIgnoreCase(thyTravelerPassenger.getTCKN()))
                {
                    return i;
                }
            }
        }
        else    // doc type is other
        {
            for(int i = 0; i < passengers.size(); i++)
            {
                // Another passenger (different passenger index) with the same name, surname and date of birth.
                THYTravelerPassenger passenger = passengers.get(i);

                // Birth dates are compared as date strings without time, so two values on the same
                // day but at different hours still match.
                String birthDate1 = DateUtil.getDateWithoutTime(thyTravelerPassenger.getDateOfBirth());
                String birthDate2 = DateUtil.getDateWithoutTime(passenger.getDateOfBirth());

                if(thyTravelerPassenger.getPassengerIndex() != passenger.getPassengerIndex()
                        && passenger.getName() != null
                        && passenger.getName().equalsIgnoreCase(thyTravelerPassenger.getName())
                        && passenger.getSurname() != null
                        && passenger.getSurname().equalsIgnoreCase(thyTravelerPassenger.getSurname())
                        && passenger.getDateOfBirth() != null
                        && birthDate2.equalsIgnoreCase(birthDate1))
                {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Other and TCKN check by using different params.
     * It returns the index of the passenger in the given list which is same as given.
     * If not exits, returns -1
     * @param oldPassengers the list to search in
     * @param thyTravelerPassenger a passenger which will be controlled.
     * @return position of the certain passenger that exist. If it not exists, returns -1
     */
    public int isPassengerExist(List<THYTravelerPassenger> oldPassengers,
            THYTravelerPassenger thyTravelerPassenger)
    {
        // doc type is tckn
        if(!TextUtils.equals(thyTravelerPassenger.getDocType().trim().toLowerCase(), "other"))
        {
            for(int i = 0; i < oldPassengers.size(); i++)
            {
                THYTravelerPassenger passenger = oldPassengers.get(i);

                // Passenger index is not compared here.
                if(passenger.getTCKN() != null
                        && passenger.getTCKN().equalsIgnoreCase(thyTravelerPassenger.getTCKN()))
                {
                    return i;
                }
            }
        }
        else    // doc type is other
        {
            for(int i = 0; i < oldPassengers.size(); i++)
            {
                // Passenger index is not compared here.
                THYTravelerPassenger passenger = oldPassengers.get(i);

                String birthDate1 = DateUtil.getDateWithoutTime(thyTravelerPassenger.getDateOfBirth());
                String birthDate2 = DateUtil.getDateWithoutTime(passenger.getDateOfBirth());

                if(passenger.getName() != null
                        && passenger.getName().equalsIgnoreCase(thyTravelerPassenger.getName())
                        && passenger.getSurname() != null
                        && passenger.getSurname().equalsIgnoreCase(thyTravelerPassenger.getSurname())
                        && passenger.getDateOfBirth() != null
                        && birthDate2.equalsIgnoreCase(birthDate1))
                {
                    return i;
                }
            }
        }

        return -1;
    }
}
