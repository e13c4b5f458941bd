/*
 * Shows a list of tables: a fixed "random" row first, then a header and the friends' and fellows'
 * games when there are any, then a header and the game history. The constructor subscribes to data
 * key 11 on `GameData`. Each emission goes through `setGames` and then a full refresh.
 * `getItemCount`, `getItemViewType` and `onBindViewHolder` each work out the row layout from the
 * same list sizes, so they must stay in step with each other.
 */
package com.privinix.spinthebottle.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder;
import com.privinix.spinthebottle.api.data.ChangeGameHistoryItem;
import com.privinix.spinthebottle.api.data.response.AvailableGames;
import com.privinix.spinthebottle.databinding.GameItemBinding;
import com.privinix.spinthebottle.databinding.HeaderGameItemBinding;
import com.privinix.spinthebottle.databinding.RandomGameItemBinding;
import com.privinix.spinthebottle.utils.Assets;

import javax.inject.Inject;

public class GamesAdapter extends RecyclerView.Adapter<ItemHolder> {

    private static final int TYPE_RANDOM = 0;
    private static final int TYPE_HISTORY = 1;
    private static final int TYPE_GAME = 2;
    private static final int TYPE_HEADER = 3;
    /**
     * Latest payload from the stream. While it is null, only the random row (count 1) is shown.
     */
    private AvailableGames availableGames;
    /**
     * Item bound to row 0. Its game_id is set to Integer.MAX_VALUE once, in the constructor.
     */
    private ChangeGameHistoryItem random;

    @Inject
    Assets assets;
    @Inject GameData gameData;
    @Inject BottleState bottleState;

    public GamesAdapter(){
        // Injection has to run first, because gameData and bottleState are used on the following
        // lines.
        Bottle.component.inject(this);
        random = new ChangeGameHistoryItem();
        random.game_id = Integer.MAX_VALUE;
        // Each emission replaces the data and rebinds every row. The stream ends when the stop
        // observable emits. An error is only logged, and under RxJava rules no further updates
        // arrive after it.
        gameData.observeData(11)
                .takeUntil(bottleState.getStopSubscriptionObservable())
                .subscribe(games -> {
                    setGames(games);
                    notifyDataSetChanged();
                }, e -> Log.e("GamesAdapter", "Failed to set new available games", e));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case TYPE_RANDOM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.random_game_item, parent, false);
                break;
            case TYPE_HISTORY:
            case TYPE_GAME:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item, parent, false);
                break;
            // Any other type (in practice TYPE_HEADER) gets the header layout. History rows and
            // game rows share one layout.
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_game_item, parent, false);
        }
        return new ItemHolder(v);
    }

    @Override
    public int getItemCount() {
        if(availableGames == null) {
            return 1;
        }
        // Example: history 3, friends 1, fellows 2 gives 3, then +1 header = 4, then +3 = 7, then
        // 3 games > 0 so +1 header = 8, then +1 for random = 9 rows.
        int count = availableGames.games_history.size();
        if(count > 0){
            count += 1;
        }
        count += (availableGames.fellows.size() + availableGames.friends.size());
        if(availableGames.fellows.size() + availableGames.friends.size() > 0){
            count += 1;
        }
        count += 1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int onSpace = 0;
        if(availableGames != null) {
            onSpace = availableGames.friends.size() + availableGames.fellows.size();
        }

        // With n = friends + fellows > 0, row 1 is a header, rows 2..n+1 are games, row n+2 is a
        // header and later rows are history. With n = 0, every row after header 1 is history.
        // Example n = 3: rows 2-4 are games, 5 is a header and 6 onward are history.
        if(position == 0){
            return TYPE_RANDOM;
        } else if (position == 1 || (onSpace > 0 && position == onSpace + 2)) {
            return TYPE_HEADER;
        } else if(onSpace > 0 && position <= onSpace + 2) {
            return TYPE_GAME;
        }
        return TYPE_HISTORY;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_RANDOM:
                RandomGameItemBinding randomBinding = holder.getBinding(RandomGameItemBinding.class);
                randomBinding.setTable(random);
                randomBinding.invalidateAll();
                break;
            case TYPE_HISTORY:
                GameItemBinding randomGame = holder.getBinding(GameItemBinding.class);
                // The history offset must match getItemViewType: history starts at n + 3, or at 2
                // when n is 0. Example n = 3: position 6 reads games_history[0].
                int onSpace = availableGames.friends.size() + availableGames.fellows.size();
                if(onSpace > 0) {
                    onSpace += 3;
                } else {
                    onSpace = 2;
                }
                ChangeGameHistoryItem item = availableGames.games_history.get(position - onSpace);
                randomGame.setGame(item);
                randomGame.invalidateAll();
                break;
            case TYPE_HEADER:
                HeaderGameItemBinding headerGame = holder.getBinding(HeaderGameItemBinding.class);
                // Row 1 gets the fellow_help title only when history is non-empty. Every other
                // header gets the recent-tables text.
                if(position == 1 && availableGames.games_history.size() > 0) {
                    headerGame.setTitle(assets.getText("dlg:fellow_help:title"));
                } else {
                    headerGame.setTitle(assets.getText("ios:dlg:change_table:desc_recent"));
                }
                break;
            case TYPE_GAME:
                GameItemBinding game = holder.getBinding(GameItemBinding.class);
                // Friends come before fellows. Example friends 1, fellows 2: position 2 is
                // friends[0], 3 is fellows[0] and 4 is fellows[1].
                onSpace = availableGames.friends.size();
                if(position >= onSpace + 2){
                    game.setGame(availableGames.fellows.get(position - onSpace - 2));
                } else {
                    game.setGame(availableGames.friends.get(position - 2));
                }
                game.invalidateAll();
                break;
        }
    }

    /**
     * Only swaps the reference. The caller must then notify the adapter, as the constructor's
     * subscriber does.
     */
    public void setGames(AvailableGames availableGames) {
        this.availableGames = availableGames;
    }
}
