/*
 * Shows a loading screen whose status text follows the API socket state, showing a localized
 * session-loading string while connecting and an empty string otherwise. The bottle is fetched in
 * onCreate and the binding is inflated in onCreateView. The socket-status subscription lives only
 * from onResume to onPause.
 */
package com.privinix.spinthebottle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.databinding.FragmentLoadingBinding
import com.privinix.spinthebottle.utils.getBottle
import com.privinix.spinthebottle.utils.unbindAll
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class LoadingFragment : Fragment() {
    private var binding: FragmentLoadingBinding? = null
    private lateinit var bottle: Bottle

    private var socketStatusSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onResume, so bottle is set before the subscription reads it.
        bottle = activity.getBottle()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loading, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view?.unbindAll()
    }

    override fun onPause() {
        super.onPause()
        // Each onResume makes a new subscription, so this pairs with it and stops updates while
        // paused.
        socketStatusSubscription?.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // Updates go to the main thread because they write to the view binding.
        socketStatusSubscription = bottle.api.observeSocketStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding?.status =
                            if (it == ApiManager.SocketStatus.CONNECTING) {
                                bottle.assets.getText("ios:loading:session")
                            } else {
                                ""
                            }
                }
    }
}
