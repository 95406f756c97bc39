package app.coroutines

/**
 * Marks the state objects a job or continuation can hold before it completes (see ActiveState).
 * It carries no members; holders tell the states apart by type.
 */
interface JobState
