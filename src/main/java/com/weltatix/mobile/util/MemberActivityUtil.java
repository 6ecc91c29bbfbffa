/*
 * Turns member activities grouped by month into one flat list for the level history view. Each
 * non-empty group becomes a header item with its month-year text, followed by one item per
 * activity holding the description, dated text and mile value. Bonus and status activities also
 * get an operation type and a label.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYActivityDateList;
import com.weltatix.mobile.network.responses.model.THYMemberActivity;
import com.weltatix.mobile.network.responses.model.THYMemberActivityType;
import com.weltatix.mobile.ui.miles.model.LevelHistoryItem;
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType;

import java.util.ArrayList;

public final class MemberActivityUtil {
    private MemberActivityUtil() {
    }

    public static ArrayList<LevelHistoryItem> getMemberActivitiesViewModel(ArrayList<THYActivityDateList> activityDateList) {
        ArrayList<LevelHistoryItem> list = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(activityDateList))
            return list;

        for (THYActivityDateList activityDate : activityDateList) {
            // Groups with no activities are skipped entirely, so a header never appears without
            // items beneath it.
            if (CollectionUtil.isNullOrEmpty(activityDate.getMemberActivityList()))
                continue;

            list.add(getHeaderItem(activityDate));

            for (THYMemberActivity memberActivityItem : activityDate.getMemberActivityList())
                list.add(getMemberActivityItem(memberActivityItem));
        }

        return list;
    }

    private static LevelHistoryItem getHeaderItem(THYActivityDateList activityDate) {
        LevelHistoryItem headerItem = new LevelHistoryItem();
        headerItem.setHeader(activityDate.getMonthYear());
        return headerItem;
    }

    private static LevelHistoryItem getMemberActivityItem(THYMemberActivity item) {
        LevelHistoryItem levelHistory = new LevelHistoryItem();
        // A null description becomes an empty string, and the mile value is the activity value
        // turned into text.
        levelHistory.setDescription(item.getDescription() == null ? "" : item.getDescription());
        levelHistory.setDate(DateUtil.getDateWithoutTimeWithName(item.getActivityDate()));
        levelHistory.setMil(String.valueOf(item.getValue()));

        // Activities of any type other than BONUS or STATUS leave the operation type and status
        // label unset.
        if (item.getType() == THYMemberActivityType.BONUS) {
            levelHistory.setMileOperationType(MileOperationType.BONUS);
            levelHistory.setMilStatus(Strings.getString(R.string.BonusMiles));
        } else if (item.getType() == THYMemberActivityType.STATUS) {
            levelHistory.setMileOperationType(MileOperationType.STATU);
            levelHistory.setMilStatus(Strings.getString(R.string.StatusMiles));
        }

        return levelHistory;
    }
}
