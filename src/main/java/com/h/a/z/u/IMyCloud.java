/*
 * Declares the cloud requests, along with the callback types and enums their results use.
 */
package com.h.a.z.u;

public interface IMyCloud {

	interface OnDataLoadedListener {
		void onSuccess(String result);

		void onFailure(String error);
	}

	interface OnVerifiedListener {
		void onVerified(boolean verified);
	}

	interface OnSubmitListener {
		void onResult(SUBMIT_RESULT result);
	}

	enum SUBMIT_RESULT {
		SUCCESS, FAILURE
	}

	enum CONTACT_TYPE {
		EMAIL, PHONE
	}

	/**
	 * Constant names are lowercase so that name() matches the two-letter codes Locale.getLanguage
	 * returns, as in Facade.getLangCode.
	 */
	enum LANG_CODE {
		en, zh, ja, ko, de, fr, es, pt, ru;

		/** The constant for a language code; en for any other code or null. */
		public static LANG_CODE parse(String code) {
			for (LANG_CODE lang : values()) {
				// The match is case-sensitive: "ja" gives ja, but "JA" falls back to en.
				if (lang.name().equals(code)) {
					return lang;
				}
			}
			return en;
		}
	}

	void requestExtra(int version, OnDataLoadedListener listener);

	void requestExtra(int version, String key, OnDataLoadedListener listener);

	void requestNotice(OnDataLoadedListener listener);

	void setOnSalesClick(Facade.ICallbackListener listener);
}
