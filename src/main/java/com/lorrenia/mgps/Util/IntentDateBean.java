package com.lorrenia.mgps.Util;

import com.lorrenia.mgps.dto.ExtBean;

/** What a tap opens, parsed from an intent string: the page's url, plus extras for it. */
public class IntentDateBean {
    public String url;
    public ExtBean extBean;
}
