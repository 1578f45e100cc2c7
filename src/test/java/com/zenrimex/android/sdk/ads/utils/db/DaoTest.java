/*
 * Checks DownloadDao and VideoCacheDao on Robolectric's SQLite. An insert returns a positive row
 * id. select takes a column name and a value and returns one row or null, and delete removes the
 * matching rows.
 */
package com.zenrimex.android.sdk.ads.utils.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenrimex.android.sdk.ads.self.entity.DownloadInfo;
import com.zenrimex.android.sdk.ads.self.entity.VideoCacheInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void downloadRecordsAreStoredSelectedAndDeleted() {
        DownloadDao dao = DownloadDao.getInstance(context);
        DownloadInfo info = new DownloadInfo();
        info.setDownloadId("77");
        info.setAdId("ad-1");
        info.setPath("/sdcard/game.apk");
        info.setStatus(2);
        assertTrue(dao.insert(info) > 0);

        // Fields round-trip through the row; the lookup value is passed as a string even for a
        // numeric-looking id.
        DownloadInfo stored = dao.select("downloadid", "77");
        assertEquals("ad-1", stored.getAdId());
        assertEquals("/sdcard/game.apk", stored.getPath());
        assertEquals(2, stored.getStatus());
        assertNotNull("a null package name is stored as \"\"", dao.select("packagename", ""));
        // The same object is reused with a new download id, which gives a second row.
        info.setDownloadId("79");
        info.setPackageName("com.example.game");
        assertTrue(dao.insert(info) > 0);
        assertEquals("com.example.game", dao.select("downloadid", "79").getPackageName());
        assertNull(dao.select("downloadid", "78"));
        // An unknown column name gives null instead of an exception.
        assertNull(dao.select("nosuchcolumn", "77"));
        dao.delete("downloadid", "77");
        assertNull(dao.select("downloadid", "77"));
    }

    @Test
    public void videoCacheRowsComeBackInInsertionOrder() {
        VideoCacheDao dao = VideoCacheDao.getInstance(context);
        for (String name : new String[]{"intro", "outro"}) {
            VideoCacheInfo info = new VideoCacheInfo();
            info.setVideoName(name);
            info.setFilePath("/cache/" + name + ".mp4");
            info.setUrl("https://cdn.invalid/" + name);
            assertTrue(dao.insert(info) > 0);
        }
        // Inserting null returns -1 rather than throwing.
        assertEquals(-1, dao.insert(null));

        // selectAll returns rows in insertion order, so intro comes before outro.
        List<VideoCacheInfo> all = dao.selectAll();
        assertEquals("intro", all.get(0).getVideoName());
        assertEquals("outro", all.get(1).getVideoName());
        assertEquals("/cache/outro.mp4", dao.select("videoname", "outro").getFilePath());
        dao.delete("videoname", "intro");
        assertEquals(1, dao.selectAll().size());
        // deleteAll empties the table.
        dao.deleteAll();
        assertEquals(0, dao.selectAll().size());
    }
}
