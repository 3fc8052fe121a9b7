-- Asset gf-tr.db of GfDatabaseTr (Room version 2).
-- categories_tr / messages_tr: the tables AppDaoTr reads (entities CategoryModelTr, MessageModelTr).
CREATE TABLE `categories_tr` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `messages_tr` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Tr reads and copyDatabase updates `messages(msg_id, favorite)`: a view over messages_tr
-- whose updates go to messages_tr. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `cat_id` AS `cat_id` FROM `messages_tr`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `messages_tr` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO categories_tr VALUES(1, 'Aşk Mesajları', 'Love Messages');
INSERT INTO categories_tr VALUES(2, 'Günaydın', 'Good Morning Messages');
INSERT INTO categories_tr VALUES(3, 'Seni Özledim', 'Miss You Messages');
INSERT INTO messages_tr VALUES(1, 'Seni kelimelerin anlatabileceğinden daha çok seviyorum.', 0, 1);
INSERT INTO messages_tr VALUES(2, 'Sen benim tüm dünyamsın.', 0, 1);
INSERT INTO messages_tr VALUES(3, 'Seninle geçen her an bir hediye.', 0, 1);
INSERT INTO messages_tr VALUES(4, 'Kalbim sonsuza dek senin.', 0, 1);
INSERT INTO messages_tr VALUES(5, 'Günaydın aşkım! Güzel bir gün geçir.', 0, 2);
INSERT INTO messages_tr VALUES(6, 'Uyan güneşim. Seni düşünüyorum.', 0, 2);
INSERT INTO messages_tr VALUES(7, 'Seni çok özledim.', 0, 3);
INSERT INTO messages_tr VALUES(8, 'Sensiz her gün çok uzun.', 0, 3);
PRAGMA user_version = 2;
