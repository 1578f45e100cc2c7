/*
 * Null-safe emptiness checks for strings, maps and collections. For example, hasText("  ") is
 * false because it trims first, and hasItems(null) is false.
 */
package com.zenrimex.android.sdk.ads.utils.check;

import java.util.Collection;
import java.util.Map;

public final class CheckUtils
{
	/**
	 * 不为 null 且含有非空白字符
	 */
	public static boolean hasText(String str)
	{
		return str != null && str.trim().length() > 0;
	}

	public static boolean hasEntries(Map<?, ?> map)
	{
		return map != null && !map.isEmpty();
	}

	public static boolean hasItems(Collection<?> collection)
	{
		return collection != null && !collection.isEmpty();
	}
}
