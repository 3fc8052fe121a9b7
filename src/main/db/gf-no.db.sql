-- Asset gf-no.db of GfDatabaseNo (Room version 2).
-- categories_no / messages_no: the tables AppDaoNo reads (entities CategoryModelNo, MessageModelNo).
CREATE TABLE `categories_no` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `messages_no` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_No reads and copyDatabase updates `messages(msg_id, favorite)`: a view over messages_no
-- whose updates go to messages_no. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `cat_id` AS `cat_id` FROM `messages_no`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `messages_no` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO categories_no VALUES(1, 'Kjærlighetsmeldinger', 'Love Messages');
INSERT INTO categories_no VALUES(2, 'God morgen', 'Good Morning Messages');
INSERT INTO categories_no VALUES(3, 'Jeg savner deg', 'Miss You Messages');
INSERT INTO messages_no VALUES(1, 'Jeg elsker deg mer enn ord kan si.', 0, 1);
INSERT INTO messages_no VALUES(2, 'Du er hele min verden.', 0, 1);
INSERT INTO messages_no VALUES(3, 'Hvert øyeblikk med deg er en gave.', 0, 1);
INSERT INTO messages_no VALUES(4, 'Hjertet mitt tilhører deg for alltid.', 0, 1);
INSERT INTO messages_no VALUES(5, 'God morgen, kjære! Ha en fin dag.', 0, 2);
INSERT INTO messages_no VALUES(6, 'Våkn opp, solstråle. Jeg tenker på deg.', 0, 2);
INSERT INTO messages_no VALUES(7, 'Jeg savner deg så mye.', 0, 3);
INSERT INTO messages_no VALUES(8, 'Hver dag uten deg føles lang.', 0, 3);
PRAGMA user_version = 2;
