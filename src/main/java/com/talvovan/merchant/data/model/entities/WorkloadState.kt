/*
 * Four workload levels: pause, default, medium and high.
 */
package com.talvovan.merchant.data.model.entities

enum class WorkloadState {
    PAUSE,
    DEFAULT,
    MEDIUM,
    HIGH
}
