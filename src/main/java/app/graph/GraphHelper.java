package app.graph;

final class GraphHelper {
}
