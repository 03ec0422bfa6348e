/*
 * Loader for the withdraw screen. Each page request batches command 10204, which carries the
 * amount list, bank list and texts, with command 10003, which carries the wallet. The amount list
 * is returned as the page items, and two extra results are posted: account details, then the bank
 * list. dispatch also queues a withdraw on AppExecutor for each StringWrapper holder.
 */
package app.presenter2;

import android.util.ArrayMap;
import android.util.SparseArray;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.contract.Holder;
import executor.AppExecutor;
import app.holder.Wrapper;
import app.injection.AppConfig;
import app.model2.WalletInfo;
import network.ApiRequest;
import network.ApiResponse;
import network.BaseRequest;
import app.network.ItemsResponse;
import app.referrer.request.PagedRequest;
import app.referrer.params.TypeRegistry;
import app.base.BaseRecord;
import app.viewmodel2.BaseState;
import app.payout.WithdrawInfo;
import app.priretia.model.RewardItem;

public final class PageLoader extends app.list.presenter.PageLoader<RewardItem> {
    @Override
    public final void dispatch(Holder<?> holder) {
        super.dispatch(holder);
        // Only StringWrapper holders start a withdraw, and it runs through AppExecutor rather
        // than inline.
        if (holder instanceof Wrapper.StringWrapper) {
            Wrapper.StringWrapper request = (Wrapper.StringWrapper) holder;
            AppExecutor.execute(new WithdrawRunnable(this, request));
        }
    }

    @Override
    public final ItemsResponse<RewardItem> loadPage(int page, String lastId) {
        // The registry gathers response types per command id in typeMap, extras in paramMap and
        // command ids in keyList, and the code below copies each of these into the request.
        TypeRegistry registry = new TypeRegistry();
        registry.addType(10204, WithdrawInfo.class);
        registry.putExtra("cmd", 10204);
        registry.putExtra("page", page);
        // Fixed page size of 30; lastId is passed through unchanged and may be null.
        registry.putExtra("pagesize", 30);
        registry.putExtra("lastid", lastId);
        registry.addType(10003, WalletInfo.class);
        ArrayMap paramMap = registry.paramMap;
        ArrayList paramList;
        if (paramMap != null && paramMap.size() != 0) {
            paramList = new ArrayList<>();
            // Each command's parameter map carries its own "cmd" key
            for (Map.Entry entry : (Set<Map.Entry>) paramMap.entrySet()) {
                Integer key = (Integer) entry.getKey();
                Map value = (Map) entry.getValue();
                // Writes the map key into "cmd", so the 10204 map gets the same value already put
                // above.
                value.put("cmd", key);
                paramList.add(value);
            }
        } else {
            paramList = null;
        }
        ArrayList keyList = registry.keyList;
        ArrayMap typeMap = registry.typeMap;
        PagedRequest.PagedRequestBuilder builder = PagedRequest.create();
        // The builder's pageIndex is always 1; the requested page travels only as the "page"
        // extra.
        builder.request.method = 1;
        if (paramList != null && paramList.size() != 0) {
            Iterator it = paramList.iterator();
            while (it.hasNext()) {
                builder.setParams((Map) it.next());
            }
        }
        if (keyList != null && keyList.size() > 0) {
            for (Integer key : (ArrayList<Integer>) keyList) {
                builder.setCommand(key);
            }
        }
        ApiRequest request = new ApiRequest();
        request.request = builder.request;
        if (typeMap != null && typeMap.size() > 0) {
            // Null keys are skipped, and responseTypes is created on the first entry added.
            for (Integer key : (Set<Integer>) typeMap.keySet()) {
                if (key != null) {
                    int intValue = key;
                    Type type = (Type) typeMap.get(key);
                    if (request.responseTypes == null) {
                        request.responseTypes = new SparseArray<>();
                    }
                    request.responseTypes.put(intValue, type);
                }
            }
        }

        // These defaults mean execute always gets a non-null request and a non-null responseTypes,
        // even when the registry supplied nothing.
        if (request.request == null) {
            request.request = new BaseRequest();
        }

        if (request.responseTypes == null) {
            request.responseTypes = new SparseArray<>();
        }

        ApiResponse response = request.execute();
        ItemsResponse<RewardItem> result = new ItemsResponse<>();
        WithdrawInfo info = (WithdrawInfo) response.getResult(10204);
        // Items come from the 10204 result whether or not the call succeeded, so a response
        // without it gives null items.
        result.items = info == null ? null : info.amountList;
        BaseState.AccountDetails details;
        if (response.isSuccess()) {
            WithdrawInfo withdrawInfo = (WithdrawInfo) response.getResult(10204);
            WalletInfo wallet = (WalletInfo) response.getResult(10003);
            if (wallet != null) {
                // AccountEventModel's asset event path reads AppConfig.accountAssets, so the
                // wallet is stored only when the response carries one.
                AppConfig.setAccountAssets(wallet);
            }

            // A missing WithdrawInfo yields empty strings rather than nulls for all three texts.
            String desc = withdrawInfo == null ? "" : withdrawInfo.desc;

            String ifscUrl = withdrawInfo == null ? "" : withdrawInfo.ifscUrl;

            String withdrawTips = withdrawInfo == null ? "" : withdrawInfo.withdrawTips;

            details = new BaseState.AccountDetails();
            details.success = true;
            details.message = null;
            details.value = wallet;
            // AccountEventModel passes each text on to the WithdrawState field of the same name.
            details.desc = desc;
            details.ifscUrl = ifscUrl;
            details.withdrawTips = withdrawTips;
        } else {
            // On failure the details carry only the message, with a null wallet and empty texts.
            String message = response.getMessage();
            details = new BaseState.AccountDetails();
            details.success = false;
            details.message = message;
            details.value = null;
            details.desc = "";
            details.ifscUrl = "";
            details.withdrawTips = "";
        }
        // Details are posted before the bank list, and AccountEventModel tells the two apart by
        // result type.
        notifyResult(details);
        WithdrawInfo listInfo = (WithdrawInfo) response.getResult(10204);
        BaseRecord listState = new BaseState.ListBaseState();
        // The bank list is set only on success with 10204 data; otherwise the result is an error
        // carrying the response message.
        if (response.isSuccess() && listInfo != null) {
            listState.setValue(listInfo.bankList);
            listState.message = response.getMessage();
        } else {
            listState.setError(response.getMessage());
        }
        notifyResult(listState);
        return result;
    }
}
