/*
 * Checks that ReceiverRegistry forwards download-complete and package-added broadcasts to their
 * callbacks, ignores a repeat registration and stops delivering once unregistered.
 */
package com.zenrimex.android.sdk.ads.api.gdt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.zenrimex.android.sdk.ads.install.InstallCallback;
import com.zenrimex.android.sdk.ads.install.InstallWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiverRegistryTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ReceiverRegistry registry = new ReceiverRegistry();
	private final List<Object> received = new ArrayList<Object>();

	/**
	 * Idling the main looper delivers the broadcast, so the receivers have run before the next
	 * assertion.
	 */
	private void send(Intent intent) {
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void finishedDownloadReachesCallbackUntilUnregistered() {
		registry.registerDownloadReceiver(app, id -> received.add(id));
		// This second registration is ignored: only the first callback sees id 42.
		registry.registerDownloadReceiver(app, id -> received.add("second " + id));
		Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 42L);
		send(done);
		assertEquals(List.of(42L), received);
		registry.unregisterDownloadReceiver(app);
		// Unregistering twice must not throw.
		registry.unregisterDownloadReceiver(app);
		send(done);
		assertEquals(1, received.size());
	}

	@Test
	public void installedPackageReachesEveryWatcherOnce() {
		InstallCallback callback = new InstallCallback();
		InstallWatcher first = name -> received.add("first " + name);
		callback.addWatcher(first);
		// Adding the same watcher twice, and registering the receiver twice, still gives each
		// watcher one call per broadcast.
		callback.addWatcher(first);
		callback.addWatcher(name -> received.add("second " + name));
		registry.registerInstallReceiver(app, callback);
		registry.registerInstallReceiver(app, callback);
		// Each watcher receives the package name carried in this package: URI.
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
		send(added);
		assertEquals(List.of("first com.example.game", "second com.example.game"), received);
		registry.unregisterInstallReceiver(app);
		send(added);
		// After unregistering, a further install broadcast reaches no watcher.
		assertEquals(2, received.size());
	}
}
