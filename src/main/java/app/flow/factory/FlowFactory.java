/*
 * Turns first-step and second-step request objects into LoanFlowStep values. Implementations
 * receive non-null requests and must return non-null steps, as the annotations declare.
 */
package app.flow.factory;

import analytics.model.LoanFlowStep;

import org.jetbrains.annotations.NotNull;

import steprequests.FirstStepRequest;
import steprequests.SecondStepRequest;

public interface FlowFactory {
    @NotNull
    LoanFlowStep createFirstStepFlow(@NotNull FirstStepRequest firstStepRequest);

    @NotNull
    LoanFlowStep createSecondStepFlow(@NotNull SecondStepRequest secondStepRequest);
}
