{"views":[{"name":"BottomToolbar1","type":"CustomView","customType":"dudu.treeviewc.bottomtoolbar","left":0,"top":300,"width":320,"height":70}]}
