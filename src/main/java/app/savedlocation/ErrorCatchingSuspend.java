/*
 * Error handler for a view model's flow. invoke receives the caught Throwable, copies itself into
 * a fresh instance that carries that error, and runs invokeSuspend at once with Unit.
 * invokeSuspend writes a ListState.Error built from the error's message into uiState. Nothing
 * suspends, so the state has changed before invoke returns.
 */
package app.savedlocation;

import app.search.ListState;
import app.search.RecentSearchViewModel;
import app.viewmodel.BaseViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Flow catch handler that turns the caught error into a ListState.Error in the view model's
 * uiState.
 * classId 0 targets SavedLocationViewModel, and any other id targets RecentSearchViewModel.
 */
public final class ErrorCatchingSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int classId;
    /**
     * Written only by invoke on the fresh copy, before invokeSuspend reads it; an instance run
     * without it set fails at getMessage.
     */
    public Throwable error;
    public final BaseViewModel viewModel;

    public ErrorCatchingSuspend(BaseViewModel viewModel, Continuation continuation, int classId) {
        super(3, continuation);
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object completion) {
        FlowCollector collector = (FlowCollector) flowCollector;
        ErrorCatchingSuspend suspend;
        Continuation continuation = (Continuation) completion;
        switch (this.classId) {
            case 0:
                // The cast requires a SavedLocationViewModel; any other view model given id 0
                // throws ClassCastException here.
                suspend = new ErrorCatchingSuspend((SavedLocationViewModel) this.viewModel, continuation, 0);
                suspend.error = (Throwable) error;
                return suspend.invokeSuspend(Unit.INSTANCE);
            default:
                // Every non-zero id is copied as id 1, so all of them take the
                // RecentSearchViewModel branch.
                suspend = new ErrorCatchingSuspend((RecentSearchViewModel) this.viewModel, continuation, 1);
                suspend.error = (Throwable) error;
                return suspend.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0:
                // Rethrows if resumed with a failure; when called from invoke the argument is
                // always Unit, so it passes.
                ResultKt.throwOnFailure(result);
                Throwable error = this.error;
                SavedLocationViewModel savedLocationViewModel = (SavedLocationViewModel) this.viewModel;
                MutableStateFlow mutableStateFlow = savedLocationViewModel.uiState;
                String message = error.getMessage();
                // getMessage can return null, so the fallback keeps the error state's text non-null.
                if (message == null) {
                    message = "Unknown error";
                }
                // setValue replaces whatever state was shown, so an error with message "timeout"
                // becomes ListState.Error("timeout").
                mutableStateFlow.setValue(new ListState.Error(message));
                return Unit.INSTANCE;
            // Same steps as case 0, aimed at the RecentSearchViewModel's uiState.
            default:
                ResultKt.throwOnFailure(result);
                Throwable error2 = this.error;
                RecentSearchViewModel recentSearchViewModel = (RecentSearchViewModel) this.viewModel;
                MutableStateFlow mutableStateFlow2 = recentSearchViewModel.uiState;
                String message2 = error2.getMessage();
                if (message2 == null) {
                    message2 = "Unknown error";
                }
                mutableStateFlow2.setValue(new ListState.Error(message2));
                return Unit.INSTANCE;
        }
    }

}
