/*
 * Declares fifteen getters, one per binding adapter type from the imported utilities package, so
 * that a single component object can supply every adapter that binding expressions look up.
 * Implementations decide whether each getter returns a shared instance or a new one, and nothing
 * here fixes an order of calls. Adding a new adapter type means adding a getter here and updating
 * every implementation.
 */
package androidx.databinding;

import com.privinix.spinthebottle.utils.binding.ChangeTableIconAdapter;
import com.privinix.spinthebottle.utils.binding.ContentAdapter;
import com.privinix.spinthebottle.utils.binding.HeartsAdapter;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;
import com.privinix.spinthebottle.utils.binding.LayoutPropertiesAdapter;
import com.privinix.spinthebottle.utils.binding.LeagueAdapter;
import com.privinix.spinthebottle.utils.binding.NameWithAgeAdapter;
import com.privinix.spinthebottle.utils.binding.PlayerAdapter;
import com.privinix.spinthebottle.utils.binding.PopupAdapter;
import com.privinix.spinthebottle.utils.binding.ProductTextAdapter;
import com.privinix.spinthebottle.utils.binding.ProfileAdapter;
import com.privinix.spinthebottle.utils.binding.ResourcesAdapter;
import com.privinix.spinthebottle.utils.binding.TextAdapter;
import com.privinix.spinthebottle.utils.binding.TutorialAdapter;
import com.privinix.spinthebottle.utils.binding.VideoAdapter;

/**
 * Provides the adapter instances used by data binding.
 */
public interface DataBindingComponent {
    /**
     * Each getter takes no arguments and is resolved purely by its return type, so two getters
     * returning the same adapter type would clash.
     */
    ImageAdapter getImageAdapter();
    VideoAdapter getVideoAdapter();
    TextAdapter getTextAdapter();
    PopupAdapter getPopupAdapter();
    TutorialAdapter getTutorialAdapter();
    HeartsAdapter getHeartsAdapter();
    ContentAdapter getContentAdapter();
    ChangeTableIconAdapter getChangeTableIconAdapter();
    LeagueAdapter getLeagueAdapter();
    ProductTextAdapter getProductTextAdapter();
    LayoutPropertiesAdapter getLayoutPropertiesAdapter();
    ResourcesAdapter getResourcesAdapter();
    ProfileAdapter getProfileAdapter();
    PlayerAdapter getPlayerAdapter();
    NameWithAgeAdapter getNameWithAgeAdapter();
}
