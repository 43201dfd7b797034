/*
 * Shows a set of ceremony cards. On each tap it opens ViewDataActivity with a "name" extra naming
 * that card, then requests an AppLovin MAX interstitial that is shown as soon as it loads.
 * onCreateView inflates the layout, checks the required views through requireView, initializes
 * Audience Network and attaches one listener per card. All six listeners share the static helpers:
 * startActivityLogged writes a log line before launching, and loadInterstitialAd builds a new
 * interstitial on every call.
 */
package app.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.AudienceNetworkAds;
import com.safedk.android.utils.Logger;
import com.elvofen.hindicalender2023.R;
import com.elvofen.hindicalender2023.ViewDataActivity;

public class CeremonyFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // Inflate the layout for this fragment
      View  view= inflater.inflate(R.layout.fragment_visheshrup, container, false);

        // Required views are checked in this order; the first missing one is reported
        CardView card_grih_pravesh = requireView(view, R.id.grih);
        CardView card_mundan = requireView(view, R.id.mundan);
        CardView card_namkarn = requireView(view, R.id.namkarn);
        CardView card_property = requireView(view, R.id.property);
        // The layout must also contain the rate button
        requireView(view, R.id.rate3);
        CardView card_vahan = requireView(view, R.id.vahan);
        CardView card_vivah = requireView(view, R.id.vivah);
        // The inflated root is cast to LinearLayout, so a layout with any other root type throws
        // ClassCastException here.
        LinearLayout root = (LinearLayout) view;
        // This runs on every view creation, before any card can be tapped and trigger an ad load.
        AudienceNetworkAds.initialize(getActivity());



        // The six listeners differ only in the "name" extra. The activity is started before the ad
        // load begins, so the launch does not wait for the ad.
        card_vivah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent vivah = new Intent(getActivity(), ViewDataActivity.class);
                vivah.putExtra("name", "vivah");
                startActivityLogged(CeremonyFragment.this, vivah);
                // Each tap creates and loads a separate interstitial; nothing is cached, so quick
                // repeated taps start several loads.
                loadInterstitialAd(CeremonyFragment.this);



            }
        });
        card_namkarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent namkaran = new Intent(getActivity(), ViewDataActivity.class);
                namkaran.putExtra("name", "namkaran");
                startActivityLogged(CeremonyFragment.this, namkaran);
                loadInterstitialAd(CeremonyFragment.this);


            }
        });
        card_mundan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mundan = new Intent(getActivity(), ViewDataActivity.class);
                mundan.putExtra("name", "mundan");
                startActivityLogged(CeremonyFragment.this, mundan);
                loadInterstitialAd(CeremonyFragment.this);

            }
        });
        card_grih_pravesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent grihpravesh = new Intent(getActivity(), ViewDataActivity.class);
                grihpravesh.putExtra("name", "grihpravesh");
                startActivityLogged(CeremonyFragment.this, grihpravesh);
                loadInterstitialAd(CeremonyFragment.this);

            }
        });
        card_vahan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent vahan = new Intent(getActivity(), ViewDataActivity.class);
                vahan.putExtra("name", "vahan");
                startActivityLogged(CeremonyFragment.this, vahan);
                loadInterstitialAd(CeremonyFragment.this);

            }
        });
        card_property.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent property = new Intent(getActivity(), ViewDataActivity.class);
                property.putExtra("name", "property");
                startActivityLogged(CeremonyFragment.this, property);
                loadInterstitialAd(CeremonyFragment.this);

            }
        });
        return root;
    }

    /**
     * Looks up a descendant by id and reports the resource name when it is absent. For example, a
     * missing mundan card throws "Missing required view with ID: " followed by the name from
     * getResourceName. T is inferred from the assignment, so a view of another class fails with
     * ClassCastException at the caller.
     */
    private static <T extends View> T requireView(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    private static void startActivityLogged(Fragment fragment, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored without error.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    /**
     * Takes the ad unit id from the applovin_Inter string and the host activity, so the fragment
     * must be attached; the click listeners satisfy this. InterstitialPreloadListener shows the ad
     * on load and has empty failure callbacks, so a failed load passes silently.
     */
    public static void loadInterstitialAd(CeremonyFragment fragment) {
        MaxInterstitialAd ad = new MaxInterstitialAd(fragment.getString(R.string.applovin_Inter), fragment.getActivity());
        ad.setListener(new InterstitialPreloadListener(ad));
        ad.loadAd();
    }


}
