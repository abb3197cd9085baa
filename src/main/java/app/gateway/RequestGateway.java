/*
 * Sends a primary or secondary request and returns the resulting LoanFlowStep directly rather than
 * as LiveData; neither argument nor result may be null.
 */
package app.gateway;

import org.jetbrains.annotations.NotNull;

import analytics.model.LoanFlowStep;
import app.requests.PrimaryRequest;
import app.requests.SecondaryRequest;

public interface RequestGateway {
  @NotNull
  public LoanFlowStep sendPrimaryRequest(@NotNull PrimaryRequest request);

  @NotNull
  public LoanFlowStep sendSecondaryRequest(@NotNull SecondaryRequest request);
}
