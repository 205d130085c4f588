package dudu.treeviewc;

// The service behind httpjob: none of its members is called.
public class httputils2service {
}
