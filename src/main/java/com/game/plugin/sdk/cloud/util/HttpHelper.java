/*
 * Starts each request on a new thread of its own, so IReceiveListener callbacks arrive off the UI
 * thread.
 */
package com.game.plugin.sdk.cloud.util;

import unnamed.HttpRequestTask;

public class HttpHelper {

	public interface IReceiveListener {
		void onFailure(String error);

		/**
		 * An exception thrown here is caught by HttpRequestTask and reported through onFailure.
		 */
		void onSuccess(byte[] response) throws Exception;
	}

	public static void makeRequest(boolean post, String url, IReceiveListener listener, String[] keyValues) {
		new Thread(new HttpRequestTask(post, url, listener, keyValues)).start();
	}
}
