/*
 * Inflates a screen of tappable rows plus a native ad slot, loads one AppLovin MAX native ad into
 * that slot, and opens ViewFragmentDataActivity from each row. onCreateView looks up every
 * required view, builds a new loader whose FragmentNativeAdListener writes the loaded ad back into
 * nativeAd, and starts loading. The listener and onDestroyView share nativeAdLoader and nativeAd:
 * the listener destroys the prior ad before storing the new one, and onDestroyView destroys the
 * current ad and then the loader. Row clicks go through startActivityLogged, which logs before it
 * starts the activity.
 */
package app.nativeads;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.AudienceNetworkAds;
import com.safedk.android.utils.Logger;
import com.elvofen.hindicalender2023.R;
import com.elvofen.hindicalender2023.ViewFragmentDataActivity;

public class NativeAdFragment extends Fragment {

    /**
     * Replaced in each onCreateView and destroyed in onDestroyView; it is public so that the
     * listener can destroy a replaced ad with it.
     */
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The ad now shown in the native container; it is null before the first load and after
     * onDestroyView, and the listener writes it.
     */
    public MaxAd nativeAd;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tyohar, container, false);

        // Every view of the layout is required, in the layout's order; the first missing one fails.
        LinearLayout ambe = requireChildView(view, R.id.ambe);
        LinearLayout durga = requireChildView(view, R.id.durga);
        LinearLayout ganesh = requireChildView(view, R.id.ganesh);
        LinearLayout hanuman = requireChildView(view, R.id.hanuman);
        // imageView and rate2 are checked for presence only and get no click handler.
        requireChildView(view, R.id.imageView);
        LinearLayout jagdish = requireChildView(view, R.id.jagdish);
        LinearLayout lakshmi = requireChildView(view, R.id.lakshmi);
        FrameLayout nativeContainer = requireChildView(view, R.id.native_container);
        requireChildView(view, R.id.rate2);
        LinearLayout sarswati = requireChildView(view, R.id.sarswati);
        LinearLayout satnarayan = requireChildView(view, R.id.satnarayan);
        LinearLayout siv = requireChildView(view, R.id.siv);
        LinearLayout vasno = requireChildView(view, R.id.vasno);
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout root = (LinearLayout) view;

        // Runs on every view creation, before the loader is built.
        AudienceNetworkAds.initialize(getActivity());

        // The ad unit ID comes from a string resource, and a new loader is built for each view, so
        // none is reused after onDestroyView.
        nativeAdLoader = new MaxNativeAdLoader(getString(R.string.applovin_Native), getActivity());
        // Passing this fragment lets the listener store the loaded ad in nativeAd and release the
        // one it replaces.
        nativeAdLoader.setNativeAdListener(new FragmentNativeAdListener(this, nativeContainer));
        // Loading is asynchronous; the ad appears only when onNativeAdLoaded runs.
        nativeAdLoader.loadAd();

        // Each row opens ViewFragmentDataActivity with type "aarthi" and its own index string:
        // ganesh 13, siv 14, durga 15, hanuman 16, ambe 17, lakshmi 18, sarswati 19, jagdish 20,
        // satnarayan 21, vasno 22.
        ganesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ViewFragmentDataActivity.class);
                intent.putExtra("index", "13");
                intent.putExtra("type", "aarthi");
                startActivityLogged(NativeAdFragment.this, intent);

            }
        });

        siv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ViewFragmentDataActivity.class);
                intent.putExtra("index", "14");
                intent.putExtra("type", "aarthi");
                startActivityLogged(NativeAdFragment.this, intent);

            }
        });

        durga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ViewFragmentDataActivity.class);
                intent.putExtra("index", "15");
                intent.putExtra("type", "aarthi");
                startActivityLogged(NativeAdFragment.this, intent);

            }
        });

        hanuman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ViewFragmentDataActivity.class);
                intent.putExtra("index", "16");
                intent.putExtra("type", "aarthi");
                startActivityLogged(NativeAdFragment.this, intent);

            }
        });

        ambe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ViewFragmentDataActivity.class);
                intent.putExtra("index", "17");
                intent.putExtra("type", "aarthi");
                startActivityLogged(NativeAdFragment.this, intent);

            }
        });

        lakshmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ViewFragmentDataActivity.class);
                intent.putExtra("index", "18");
                intent.putExtra("type", "aarthi");
                startActivityLogged(NativeAdFragment.this, intent);

            }
        });

        sarswati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ViewFragmentDataActivity.class);
                intent.putExtra("index", "19");
                intent.putExtra("type", "aarthi");
                startActivityLogged(NativeAdFragment.this, intent);

            }
        });

        jagdish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ViewFragmentDataActivity.class);
                intent.putExtra("index", "20");
                intent.putExtra("type", "aarthi");
                startActivityLogged(NativeAdFragment.this, intent);

            }
        });

        satnarayan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ViewFragmentDataActivity.class);
                intent.putExtra("index", "21");
                intent.putExtra("type", "aarthi");
                startActivityLogged(NativeAdFragment.this, intent);

            }
        });

        vasno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ViewFragmentDataActivity.class);
                intent.putExtra("index", "22");
                intent.putExtra("type", "aarthi");
                startActivityLogged(NativeAdFragment.this, intent);

            }
        });

        // root is the inflated view itself, returned as the fragment's view.
        return root;

    }

    // Releases the shown ad and the loader with the view; onCreateView builds a new loader.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ad is destroyed before its loader.
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
            // Nulling the field keeps the next view's listener from destroying an ad that was
            // already released here.
            nativeAd = null;
        }
        // No null check here, so this relies on onCreateView having set the loader.
        nativeAdLoader.destroy();
    }

    /**
     * T is inferred from the caller's assignment, so a view of the wrong type fails there with
     * ClassCastException rather than in this method.
     */
    private static <T extends View> T requireChildView(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // The resource name makes the message identify the missing view by name instead of a
            // bare integer ID.
            String resourceName = root.getResources().getResourceName(id);
            // Throwing here ends onCreateView before any ad loading or listener setup.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null.
    private static void startActivityLogged(Fragment fragment, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }


}
