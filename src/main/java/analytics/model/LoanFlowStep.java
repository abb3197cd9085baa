package analytics.model;

/** One step of the loan flow, as a flow factory or request gateway returns it. */
public class LoanFlowStep {
}
