/*
 * Maps the language code of the context's locale onto a three-way enum that the MES screens use to
 * choose Korean, Japanese or default text.
 */
package com.mirator.mes.common;

import android.content.Context;

/** The user's settings that the MES screens read. */
public class Settings {
    public enum LANGUAGE_OPTION {
        LANGUAGE_KOREAN, LANGUAGE_JAPAN, LANGUAGE_OTHER
    }

    /** The user's language, from the locale of the context's configuration. */
    public static LANGUAGE_OPTION getUserLanguage(Context context) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        // Only the bare language code is compared, so a region such as ko-KR still counts as
        // Korean, and every other language falls to LANGUAGE_OTHER.
        if (language.equals("ko")) {
            return LANGUAGE_OPTION.LANGUAGE_KOREAN;
        } else if (language.equals("ja")) {
            return LANGUAGE_OPTION.LANGUAGE_JAPAN;
        }
        return LANGUAGE_OPTION.LANGUAGE_OTHER;
    }
}
