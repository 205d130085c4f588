package dudu.treeviewc;

// The starter service: none of its members is called.
public class starter {
}
