/*
 * Puts many unrelated callbacks behind one class. The receiver, argument and kind captured at
 * construction are cast differently by each interface method. subscribe streams a response body
 * into a file and reports progress. accept and apply drive view-model work: preferences, password
 * reset, wishes, currency config, voucher download and sorting. invoke and onIterationFinished
 * forward player events to a ScreenView, and onEvent passes a bridge event to two bridges. Each
 * instance needs a kind and argument types that match its casts, or a ClassCastException follows.
 */
package app.wrappers;

import android.content.SharedPreferences;

import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import okhttp3.ResponseBody;

import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel;
import com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewViewModel;
import com.valrevo.staypia.ui.map.PrireBexViewModel;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.account.ErrorHandler;
import app.account.LoadingFinisher;
import app.account.LoadingStarter;
import app.account.ResultHandler;
import app.auth.ResetPasswordSource;
import app.bridge.BridgeEvent;
import app.bridge.Bridges;
import app.download.VoucherDownloader;
import app.events.EventUtils;
import app.files.FileSaver;
import app.di.ValueConsumer;
import app.functions.ValueFunction;
import app.listeners.Actions;
import app.listeners.EventFlags;
import app.mappers.ResetResultMapper;
import app.mappers.ResultMappers;
import app.model.AuthUserEmailCheckResult;
import app.model.CurrencyConfig;
import app.model.Hotel;
import app.model.Price;
import app.model.Spacing;
import app.model.Voucher;
import app.model.WishHotel;
import network.api.VoucherApi;
import app.prefs.PrefsExtensions;
import app.reactive.MaybeTask;
import app.reactive.SingleTask;
import app.reactive.ValueEmitter;
import app.reactive.observers.CallbackObserver;
import app.reactive.operators.CreateOperator;
import app.reactive.operators.FinallyOperator;
import app.reactive.operators.FlatMapOperator;
import app.reactive.operators.MapOperator;
import app.reactive.operators.SuccessHookOperator;
import app.refs.ValueRef;
import app.misc.AppSchedulers;
import app.search_items.ResultItem;
import app.sort.SortOption;
import app.util.AppPreferences;
import app.webview.WishHotelChange;

// Shared implementation of several callbacks; kind selects the behaviour.
public final class CallbackDispatcher implements Actions.Action, Actions.Handler, Bridges.Bridge, ValueFunction, ValueConsumer {
    /**
     * Second captured value. Its type depends on the method and kind: a File for subscribe, a
     * SortOption for the default accept branch.
     */
    public final Object argument;
    /**
     * Main target, such as a view model, a response body or a bridge. Each branch casts it.
     */
    public final Object receiver;
    /**
     * Selects the branch in accept, apply and invoke. subscribe, onEvent and onIterationFinished
     * ignore it.
     */
    public final int kind;

    public CallbackDispatcher(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    // Copies the response body into the file, emitting the progress in percent.
    public final void subscribe(ValueEmitter emitter) throws IOException {
        ResponseBody responseBody = (ResponseBody) this.receiver;
        File file = (File) this.argument;
        // The length is -1 when unknown. The check below then skips all progress, so no division
        // runs on it.
        long contentLength = responseBody.contentLength();
        InputStream input = responseBody.source().inputStream();
        try {
            FileOutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read = input.read(buffer);
                long total = 0;
                // Each pass writes the chunk, reads the next one and then emits. Progress for the
                // final chunk is emitted just before read returns -1 ends the loop.
                while (read >= 0) {
                    output.write(buffer, 0, read);
                    total += read;
                    read = input.read(buffer);
                    if (contentLength >= 0) {
                        // Computed in long before the cast. With 20000 expected and 8192 written,
                        // 819200/20000 gives 40, truncated. The last pass gives 100.
                        emitter.emit((int) (total * 100 / contentLength));
                    }
                }
            } catch (Throwable e) {
                // closeFinally closes the stream and attaches any close error as suppressed to the
                // failure, which is then rethrown.
                CloseableKt.closeFinally(output, e);
                throw e;
            }
            // The output closes before the input. complete runs only after both closes, so a
            // failure propagates without completing.
            CloseableKt.closeFinally(output, null);
        } catch (Throwable e) {
            CloseableKt.closeFinally(input, e);
            throw e;
        }
        CloseableKt.closeFinally(input, null);
        emitter.complete();
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 8: {
                // Kind 8 stores the captured nationality under prefs_key_nationality and ignores
                // the consumed value.
                AppPreferences appPreferences = (AppPreferences) this.receiver;
                String nationality = (String) this.argument;
                PrefsExtensions.putString((SharedPreferences) appPreferences.prefs, "prefs_key_nationality", nationality);
                return;
            }
            case 11: {
                FindPasswordViewModel viewModel = (FindPasswordViewModel) this.receiver;
                String email = (String) this.argument;
                AuthUserEmailCheckResult result = (AuthUserEmailCheckResult) obj;
                // Code 0 starts the reset request. Any other code triggers the email error and
                // turns loading off without a request.
                if (result.code == 0) {
                    CompositeDisposable disposables = viewModel.getDisposables();
                    ResetPasswordSource source = new ResetPasswordSource(email);
                    SingleTask created = new CreateOperator<>(source);
                    // The source runs on the IO scheduler. Operators and handlers after deliverOn
                    // receive results on the main scheduler.
                    SingleTask onIo = created.runOn(AppSchedulers.INSTANCE.getIoScheduler());
                    SingleTask mapped = new MapOperator<>(onIo, ResetResultMapper.INSTANCE).deliverOn(AppSchedulers.INSTANCE.getMainScheduler());
                    SuccessHookOperator withStart = new SuccessHookOperator<>(mapped, new LoadingStarter(viewModel, 1));
                    SingleTask withFinish = new FinallyOperator<>(withStart, new LoadingFinisher(viewModel, 3));
                    CallbackObserver observer = new CallbackObserver<>(new ResultHandler(viewModel, 2), new ErrorHandler(viewModel, 2));
                    withFinish.subscribe(observer);
                    // Adding the subscribed observer to the view model's disposables ties its
                    // disposal to them.
                    DisposableKt.plusAssign(disposables, observer);
                } else {
                    EventUtils.trigger(viewModel.emailErrorEvent);
                    viewModel.loading.setValue(Boolean.FALSE);
                }
                return;
            }
            case 12: {
                WebViewViewModel viewModel = (WebViewViewModel) this.receiver;
                WishHotel wishHotel = (WishHotel) this.argument;
                String message = (String) obj;
                // Kind 12 applies a WishHotelChange for the captured hotel, then publishes the
                // consumed message.
                viewModel.updateWish(wishHotel, new WishHotelChange(wishHotel));
                viewModel.message.setValue(message);
                return;
            }
            case 13: {
                PrireBexViewModel viewModel = (PrireBexViewModel) this.receiver;
                Hotel hotel = (Hotel) this.argument;
                Boolean result = (Boolean) obj;
                // Only false sends the wish. A null result would throw on unboxing.
                if (!result) {
                    viewModel.sendHotelWish(hotel);
                }
                return;
            }
            default: {
                SearchResultViewModel viewModel = (SearchResultViewModel) this.receiver;
                SortOption sortOption = (SortOption) this.argument;
                // The default branch, taken for any unlisted kind, handles sorting. The list holds
                // only the Loading placeholder by the time the new sort key is set.
                viewModel.resetPage();
                viewModel.items.setValue(CollectionsKt.listOf(ResultItem.Loading.INSTANCE));
                viewModel.sortKey.setValue(sortOption.sortBy);
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 7: {
                androidx.appcompat.widget.j_2 configSource = (androidx.appcompat.widget.j_2) this.receiver;
                String currencyCode = (String) this.argument;
                JsonObject json = (JsonObject) obj;
                // Kind 7 takes Gson from the receiver's v and reads the base config from the ko
                // member.
                CurrencyConfig config = ((Gson) configSource.v).fromJson(json.get("ko"), CurrencyConfig.class);
                // The price per night comes from the captured currency's member. If that member is
                // absent, get returns null and getAsJsonObject throws.
                Price price = ((Gson) configSource.v).fromJson(json.get(currencyCode).getAsJsonObject().get("pricePerNight"), Price.class);
                config.pricePerNight = price;
                // Spacing is fixed here whatever the JSON holds.
                config.spacing = new Spacing(5.0F, 10.0F, 5.0F, 10.0F);
                return config;
            }
            default: {
                ReservationsViewModel viewModel = (ReservationsViewModel) this.receiver;
                ValueRef fileRef = (ValueRef) this.argument;
                Voucher voucher = (Voucher) obj;
                // The file is created when apply runs, before any download, and is stored in the
                // shared ref so its holders can reach it.
                File file = (File) (fileRef.value = viewModel.fileStore.createFile(voucher.fileName));
                VoucherDownloader downloader = viewModel.downloader;
                String url = voucher.url;
                SingleTask download = ((VoucherApi) downloader.api).downloadPdf(url);
                FileSaver saver = new FileSaver(downloader, file, 13);
                MaybeTask saved = new FlatMapOperator<>(download, saver);
                // The download is flat-mapped with the file into FileSaver, subscribed on IO and
                // transformed by DOWNLOAD_DONE.
                return saved.runOn(AppSchedulers.INSTANCE.getIoScheduler()).transform(ResultMappers.DOWNLOAD_DONE);
            }
        }
    }

    @Override
    public void onEvent(BridgeEvent event) {
        Bridges.Bridge bridge = (Bridges.Bridge) this.receiver;
        Bridges.Bridge bridge2 = (Bridges.Bridge) this.argument;
        // The receiver gets the event first. An exception there stops delivery to the argument
        // bridge.
        bridge.onEvent(event);
        bridge2.onEvent(event);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((ScreenView) obj).onMetadata();
                break;
            case 1:
                // Kind 1 runs the audio-enabled handler, then the generic renderer-enabled
                // handler.
                ScreenView screenView = (ScreenView) obj;
                screenView.onAudioEnabled();
                screenView.onRendererEnabled();
                break;
            // default sits mid-switch but only catches kinds other than 0, 1, 3 and 4, such as 2.
            default:
                ((ScreenView) obj).onMediaItemTransition();
                break;
            case 3:
                ((ScreenView) obj).onTracksChanged();
                break;
            case 4:
                ((ScreenView) obj).onTimelineChanged();
                break;
        }
    }

    @Override
    public void onIterationFinished(Object listener, EventFlags flags) {
        // The flags from this iteration are paired with the collector's eventTimes and passed with
        // the captured player to onEvents.
        EventCollector collector = (EventCollector) this.receiver;
        Player player = (Player) this.argument;
        ((ScreenView) listener).onEvents(player, new ScreenView.Events(flags, collector.eventTimes));
    }
}
