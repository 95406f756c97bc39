/*
 * Abstract base that adds nothing to JobSupportNode.
 */
package app.coroutines

abstract class AbstractJobNode : JobSupportNode()
