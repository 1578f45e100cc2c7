/*
 * Receiver for package-added broadcasts, registered through
 * ReceiverHelper.registerInstallReceiver, whose filter requires the package data scheme.
 */
package com.zenrimex.android.sdk.ads.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrimex.android.sdk.ads.install.InstallCallback;

/**
 * 应用安装广播，将包名交给 InstallCallback 的所有监听
 */
public final class InstallReceiver extends BroadcastReceiver
{
	private final InstallCallback callback;

	public InstallReceiver(InstallCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// For a package: URI the scheme-specific part is the bare package name, so
		// package:com.example.app yields com.example.app.
		callback.notifyWatchers(intent.getData().getSchemeSpecificPart());
	}
}
