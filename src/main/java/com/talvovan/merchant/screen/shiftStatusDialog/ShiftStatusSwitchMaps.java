/*
 * Holds lookup tables that turn an enum constant's ordinal into a small case number, one table for
 * the shift step enum and three for WorkloadState. A caller indexes a table with
 * constant.ordinal() and switches on the int it gets back. The static block fills every table
 * once, when the class is first initialized, so the tables are ready before any read.
 */
package com.talvovan.merchant.screen.shiftStatusDialog;

import com.talvovan.merchant.data.model.entities.WorkloadState;

/**
 * Maps enum constants to the case labels used by switch statements on those enums.
 */
public final class ShiftStatusSwitchMaps {
    /**
     * Sized from ShiftStep.values(), so it has one slot per ShiftStep constant; a slot not set
     * below stays 0, which matches no case label from 1 up.
     */
    public static final int[] $SwitchMap$com$talvovan$merchant$screen$shiftStatusDialog$ShiftStatusStep = new int[ShiftStep.values().length];
    public static final int[] $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState;
    public static final int[] $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState$;
    public static final int[] $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState$$;

    static {
        // Labels run 1, 2, 3 in the order SELECT_WORKLOAD, SELECT_WORKLOAD_DURATION,
        // SELECT_WORKLOAD_CONFIRM; for example, a SELECT_WORKLOAD_DURATION step reads back 2.
        $SwitchMap$com$talvovan$merchant$screen$shiftStatusDialog$ShiftStatusStep[ShiftStep.SELECT_WORKLOAD.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$screen$shiftStatusDialog$ShiftStatusStep[ShiftStep.SELECT_WORKLOAD_DURATION.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$screen$shiftStatusDialog$ShiftStatusStep[ShiftStep.SELECT_WORKLOAD_CONFIRM.ordinal()] = 3;
        // This table gives PAUSE 1, DEFAULT 2, MEDIUM 3, HIGH 4, and the two tables filled after
        // it repeat the same four entries, so a HIGH state reads back 4 from any of them.
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState = new int[WorkloadState.values().length];
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState[WorkloadState.PAUSE.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState[WorkloadState.DEFAULT.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState[WorkloadState.MEDIUM.ordinal()] = 3;
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState[WorkloadState.HIGH.ordinal()] = 4;
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState$ = new int[WorkloadState.values().length];
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState$[WorkloadState.PAUSE.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState$[WorkloadState.DEFAULT.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState$[WorkloadState.MEDIUM.ordinal()] = 3;
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState$[WorkloadState.HIGH.ordinal()] = 4;
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState$$ = new int[WorkloadState.values().length];
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState$$[WorkloadState.PAUSE.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState$$[WorkloadState.DEFAULT.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState$$[WorkloadState.MEDIUM.ordinal()] = 3;
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState$$[WorkloadState.HIGH.ordinal()] = 4;
    }
}
