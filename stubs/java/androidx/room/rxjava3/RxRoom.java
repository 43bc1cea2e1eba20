// Stand-in for androidx.room:room-rxjava3 (not served by the Maven registry): the two factories
// the DAO implementations call. A Flowable query runs once on subscription and again each time
// the database's InvalidationTracker reports a change to one of its tables.
package androidx.room.rxjava3;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {
  private static final Object TICK = new Object();

  private RxRoom() {
  }

  /**
   * Emits the query's result now and after every change to tableNames; a null result emits
   * nothing. The query runs on the database's query (or transaction) executor.
   */
  public static <T> Flowable<T> createFlowable(final RoomDatabase database,
      final boolean inTransaction, final String[] tableNames, final Callable<T> callable) {
    Scheduler scheduler = Schedulers.from(
        inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
    final Maybe<T> query = Maybe.fromCallable(callable);
    return changes(database, tableNames)
        .subscribeOn(scheduler)
        .unsubscribeOn(scheduler)
        .observeOn(scheduler)
        .concatMapMaybe(tick -> query);
  }

  /** Runs the query once per subscription. */
  public static <T> Single<T> createSingle(final Callable<T> callable) {
    return Single.fromCallable(callable);
  }

  private static Flowable<Object> changes(final RoomDatabase database, final String[] tableNames) {
    return Flowable.create(emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
          if (!emitter.isCancelled()) {
            emitter.onNext(TICK);
          }
        }
      };
      if (!emitter.isCancelled()) {
        database.getInvalidationTracker().addObserver(observer);
        emitter.setDisposable(Disposable.fromAction(
            () -> database.getInvalidationTracker().removeObserver(observer)));
      }
      if (!emitter.isCancelled()) {
        emitter.onNext(TICK);
      }
    }, BackpressureStrategy.LATEST);
  }
}
