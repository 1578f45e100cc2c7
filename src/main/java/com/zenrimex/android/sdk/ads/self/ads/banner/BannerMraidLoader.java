/*
 * Builds and tears down an MRAID banner through a creator class that is looked up by name at run
 * time, using reflection rather than a direct reference. The constructor only stores its
 * arguments, which create later passes to the creator's constructor. create must run before
 * destroy, and destroy does nothing unless create got as far as building the creator instance.
 */
package com.zenrimex.android.sdk.ads.self.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zenrimex.android.sdk.ads.utils.ZplayDebug;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

class BannerMraidLoader
{
    private String placementId;
    private Activity activity;
    private FrameLayout.LayoutParams layoutParams;
    private int width;
    private int height;
    private FrameLayout container;
    private BannerAD bannerAD;
    /**
     * Set as soon as the reflected constructor succeeds, even if createBannerMraid then throws, so
     * destroy can still reach an instance whose creation failed part way.
     */
    private Object mraidCreator;


    public BannerMraidLoader(Activity activity, String placementId, FrameLayout.LayoutParams layoutParams, int width, int height, FrameLayout container, BannerAD bannerAD){
        this.activity = activity;
        this.placementId = placementId;
        this.layoutParams = layoutParams;
        this.width = width;
        this.height = height;
        this.container = container;
        this.bannerAD = bannerAD;
    }

    public boolean create(){
        try {
            Class<?> clazz = Class.forName("com.zenrimex.android.sdk.ads.mraid.BannerMraidCreater");
            // The parameter types must match the creator's constructor exactly; int.class is used
            // because width and height are primitives, and the boxed values passed to newInstance
            // are unboxed to match.
            Constructor<?> constructor = clazz.getConstructor(new Class[]{Activity.class, String.class, FrameLayout.LayoutParams.class, int.class, int.class, FrameLayout.class, BannerAD.class});
            mraidCreator=constructor.newInstance(new Object[]{activity,placementId,layoutParams,width,height,container,bannerAD});
            Method createMethod = clazz.getMethod("createBannerMraid");
            createMethod.invoke(mraidCreator);
            return true;
        } catch (Exception e) {
            ZplayDebug.e_s("BannerMraidCreater",e.getMessage(),e,true);
            return false;
        }
    }

    public void destroy() {
        if(mraidCreator!=null){
            try {
                // The class is resolved by name again here rather than kept from create.
                Method destroyMethod = Class.forName("com.zenrimex.android.sdk.ads.mraid.BannerMraidCreater").getMethod("destroyBannerMraid");
                destroyMethod.invoke(mraidCreator);
            } catch (Exception e) {
                ZplayDebug.e_s("BannerMraidCreater",e.getMessage(),e,true);
            }
        }
    }
}
