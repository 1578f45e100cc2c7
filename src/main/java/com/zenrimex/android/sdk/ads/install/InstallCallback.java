/*
 * Keeps a list of install watchers without duplicates and passes each package-change notice to
 * every watcher in the order they were added.
 */
package com.zenrimex.android.sdk.ads.install;

import com.zenrimex.android.sdk.ads.utils.ZplayDebug;
import com.zenrimex.android.sdk.ads.utils.check.CheckUtils;

import java.util.ArrayList;

/**
 * 管理安装监听的类
 *
 */
public final class InstallCallback 
{
	private final ArrayList<InstallWatcher> watchers = new ArrayList<InstallWatcher>();
	
	/**
	 * 增加安装监听，已存在则不重复添加
	 */
	public final void addWatcher(InstallWatcher watcher)
	{
		// contains uses equals, so an equal watcher is never added twice.
		if(!watchers.contains(watcher))
		{
			ZplayDebug.v("DownloadWather", "Install watcher added", true);
			watchers.add(watcher);
		}
	}
	
	public void notifyWatchers(final String packageName)
	{
		if(CheckUtils.hasItems(watchers))
		{
			// Adding a new watcher from inside onPackageChanged would change the list during this
			// loop and make the iterator throw ConcurrentModificationException.
			for (InstallWatcher watcherToNotify : watchers) 
			{
				watcherToNotify.onPackageChanged(packageName);
			}
		}
	}
}
