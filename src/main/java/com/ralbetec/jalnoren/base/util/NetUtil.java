/*
 * Blocking HTTP helpers over HttpURLConnection. open sets the timeouts and rejects any answer but
 * 200; sendGetRequest then reads the body as text and downloadFile copies it into a file, and both
 * disconnect when done.
 */
package com.ralbetec.jalnoren.base.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;
import org.apache.http.client.ClientProtocolException;

public class NetUtil {

	/**
	 * The body of a GET answer. An answer other than 200 throws.
	 */
	public static String sendGetRequest(String url) throws ClientProtocolException, IOException {
		HttpURLConnection conn = open(url);
		try (InputStream in = conn.getInputStream()) {
			// The body is decoded as UTF-8 whatever charset the server names.
			return IOUtils.toString(in, "UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * Writes what the URL answers into dest. A failure is printed and leaves dest as far as it
	 * got.
	 */
	public static void downloadFile(String url, File dest) {
		try {
			HttpURLConnection conn = open(url);
			// dest is opened only after a 200, so a refused request leaves an existing file
			// untouched.
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(dest)) {
				IOUtils.copy(in, out);
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(10000);
		// getResponseCode sends the request, so a connection failure or timeout is thrown from
		// here.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			conn.disconnect();
			throw new IOException(url + " answered " + conn.getResponseCode());
		}
		return conn;
	}
}
