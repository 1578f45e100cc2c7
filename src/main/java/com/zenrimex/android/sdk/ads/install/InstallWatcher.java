/*
 * Callback that receives a package name from InstallCallback.notifyWatchers.
 */
package com.zenrimex.android.sdk.ads.install;

public interface InstallWatcher 
{
	public void onPackageChanged(String packageName);
}
