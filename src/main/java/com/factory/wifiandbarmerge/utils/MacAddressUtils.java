/*
 * Looks up a named interface through java.net.NetworkInterface and formats its hardware address; a
 * SocketException from the lookup is printed and turned into null, like the other failures.
 */
package com.factory.wifiandbarmerge.utils;

import java.net.NetworkInterface;
import java.net.SocketException;

public class MacAddressUtils {

	/**
	 * Returns the hardware address of the named network interface as six colon-separated
	 * lower-case hex pairs, or null when there is no such interface or it has no readable address.
	 */
	public static String getMacAddress(String interfaceName) {
		try {
			NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
			if (networkInterface == null) {
				return null;
			}
			byte[] address = networkInterface.getHardwareAddress();
			if (address == null) {
				return null;
			}
			StringBuilder builder = new StringBuilder();
			// Each byte becomes two hex digits, so -1 gives ff, and a colon goes before every pair
			// but the first.
			for (byte b : address) {
				if (builder.length() > 0) {
					builder.append(':');
				}
				builder.append(String.format("%02x", b));
			}
			return builder.toString();
		} catch (SocketException e) {
			e.printStackTrace();
			return null;
		}
	}
}
