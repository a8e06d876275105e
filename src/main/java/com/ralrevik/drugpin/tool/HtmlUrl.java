package com.ralrevik.drugpin.tool;

/**
 * Web pages on the backend's host; callers add ?_code=<token>.
 */
public class HtmlUrl {
    public static final String USER_INCOME = Constant.ACCOUNTURL + "Home/UserIncome";
    public static final String USER_INDEX = Constant.ACCOUNTURL + "Home/UserIndex";
    public static final String FEED_BACK = Constant.ACCOUNTURL + "Home/FeedBack";
    public static final String USER_REMINDINDEX = Constant.ACCOUNTURL + "Home/RemindIndex";
}
