package com.ralrevik.drugpin.tool;

import com.ralrevik.drugpin.bean.UserBean;

public class Constant {
    /**
     * The backend's address. The system property drugpin.backend points the app at another one,
     * such as a replacement on this machine.
     */
    public static String ACCOUNTURL = System.getProperty("drugpin.backend", "http://www.app-host.example:8002/");

    /** The signed-in user. */
    public static UserBean user;

    /** Unread message count. */
    public static int userMsg;
}
