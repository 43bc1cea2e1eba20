package com.branelin.mobile.location;

import java.util.ArrayList;
import java.util.List;

/**
 * The park's walking paths as a graph of route nodes. buildDistanceTreeFromLocation gives every
 * node its walking distance (in degrees along the paths) from the node nearest to a location.
 */
public class SWRouteManager {

	/**
	 * A point on the paths, linked to its neighbours; dist is the walking distance from the root
	 * of the last distance tree, Float.MAX_VALUE when unreachable or invalidated.
	 */
	public static class SWRouteNode {
		public float lon;
		public float lat;
		public List<SWRouteNode> linked = new ArrayList<SWRouteNode>();
		float dist = Float.MAX_VALUE;

		public float getDist() {
			return dist;
		}
	}

	private final List<SWRouteNode> nodes;

	public SWRouteManager(List<SWRouteNode> nodes) {
		this.nodes = nodes;
	}

	/**
	 * The node nearest to the location in a straight line; with reachedOnly, only among the nodes
	 * the last distance tree reached. Null when there is none.
	 */
	public SWRouteNode fetchNearestToLocation(SWLocationF location, boolean reachedOnly) {
		SWRouteNode nearest = null;
		float best = Float.MAX_VALUE;
		for (SWRouteNode node : nodes) {
			if (reachedOnly && node.dist == Float.MAX_VALUE) {
				continue;
			}
			float d = distance(node.lon, node.lat, location.getX(), location.getY());
			if (d < best) {
				best = d;
				nearest = node;
			}
		}
		return nearest;
	}

	/**
	 * Dijkstra from the node nearest to the location; the root's distance is its straight-line
	 * distance to the location.
	 */
	public void buildDistanceTreeFromLocation(SWLocationF location) {
		invalidate();
		SWRouteNode root = fetchNearestToLocation(location, false);
		if (root == null) {
			return;
		}
		root.dist = distance(root.lon, root.lat, location.getX(), location.getY());
		List<SWRouteNode> open = new ArrayList<SWRouteNode>();
		open.add(root);
		while (!open.isEmpty()) {
			SWRouteNode node = open.get(0);
			for (SWRouteNode n : open) {
				if (n.dist < node.dist) {
					node = n;
				}
			}
			open.remove(node);
			for (SWRouteNode next : node.linked) {
				float d = node.dist + distance(node.lon, node.lat, next.lon, next.lat);
				if (d < next.dist) {
					next.dist = d;
					if (!open.contains(next)) {
						open.add(next);
					}
				}
			}
		}
	}

	public void invalidate() {
		for (SWRouteNode node : nodes) {
			node.dist = Float.MAX_VALUE;
		}
	}

	private static float distance(float lon1, float lat1, float lon2, float lat2) {
		return (float) Math.hypot(lon2 - lon1, lat2 - lat1);
	}
}
